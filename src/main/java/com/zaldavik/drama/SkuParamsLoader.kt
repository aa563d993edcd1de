package com.zaldavik.drama

/** Finds the billing library's sku-details parameter class; null when the library has none. */
object SkuParamsLoader {
    @JvmStatic
    fun load(): SkuParamsResolver? {
        val paramsClass = ListUnwrapper.findClass("com.android.billingclient.api.SkuDetailsParams") ?: return null
        return SkuParamsResolver(paramsClass).also { SkuParamsResolver.instance = it }
    }
}
