package com.zaldavik.drama

/** Gives a URL's path segments, as it was parsed into them ([HttpUrl.pathSegments]). */
class LazyListSupplier(private val list: ArrayList<*>, @JvmField val kind: Int) : () -> ArrayList<*> {
    override fun invoke(): ArrayList<*> = list
}
