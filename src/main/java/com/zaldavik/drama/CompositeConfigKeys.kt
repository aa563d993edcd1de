package com.zaldavik.drama

/** Key handed to the string decoder with CompositeConfig's hidden strings; a one-byte placeholder. */
object CompositeConfigKeys {
    @JvmField
    val KEY = byteArrayOf(0)
}
