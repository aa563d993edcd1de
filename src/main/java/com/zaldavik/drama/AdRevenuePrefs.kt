package com.zaldavik.drama

/**
 * Keeps the ad revenue not yet reported: small revenues add up here until their total is worth an
 * event ([AdWebBridge]). The file name and key are hidden.
 */
object AdRevenuePrefs : BaseConfig(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)) {
    private val key = StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)

    var accumulatedRevenue: Float
        get() = preferences().getFloat2(key)
        set(value) = preferences().putFloat2(key, value)
}
