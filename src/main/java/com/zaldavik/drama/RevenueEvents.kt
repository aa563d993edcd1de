package com.zaldavik.drama

/** The ad-revenue report to the attribution SDK, by the argument order [AdWebBridge] uses. */
object RevenueEvents {
    @JvmStatic
    fun logPurchaseEvents(adType: AdType, adUnitId: String, adSource: String, type: AdSourceType, value: Double) =
        ReflectionUtils.logAdRevenue2(adUnitId, adType.code.toString(), adSource, type, value)
}
