package com.zaldavik.drama

/** The billing library's sku-details parameter class, found once by [SkuParamsLoader]. */
class SkuParamsResolver(@JvmField val paramsClass: Class<*>) {
    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        var instance: SkuParamsResolver? = null
    }
}
