package com.zaldavik.drama

import com.thinkup.core.api.TUAdInfo
import java.io.IOException

/**
 * Small services picked by [kind]: the report of a ThinkUp ad's paid impression to attribution
 * ([instance], also [INSTANCE]), the HTTP client's authenticator that answers no challenge
 * ([DEFAULT]) and the converter of a response body to one character ([CHAR_CONVERTER]).
 */
class AdNetworkHelper(@JvmField val kind: Int) : BodyConverter2<ResponseBody, Any?> {

    /** Reports the revenue of the impression [info] of ad unit [adUnitId] to attribution. */
    fun reportShow(info: TUAdInfo?, adUnitId: String?, requestId: String?, adType: AdType) {
        val revenue = info?.publisherRevenue ?: return
        ReflectionUtils.logAdRevenue2(adUnitId ?: "", adType.code.toString(), adSourceName(this, info), AdSourceType.TOPON, revenue)
    }

    fun logAdRevenue2(info: TUAdInfo?, adUnitId: String?, requestId: String?, adType: AdType) =
        reportShow(info, adUnitId, requestId, adType)

    fun trackAdEvent(info: TUAdInfo?, adUnitId: String?, requestTag: String?, adType: AdType) =
        reportShow(info, adUnitId, requestTag, adType)

    fun reportImpression(info: TUAdInfo?, adUnitId: String?, scene: String?, adType: AdType) =
        reportShow(info, adUnitId, scene, adType)

    fun logBannerShow(info: TUAdInfo?, adId: String?, title: String?, adType: AdType) =
        reportShow(info, adId, title, adType)

    /** The one character of the body; any other length fails. */
    override fun convert(value: ResponseBody): Any? {
        val text = value.string()
        if (text.length != 1) {
            throw IOException("Expected body of length 1 for Character conversion but was ${text.length}")
        }
        return text[0]
    }

    companion object {
        @JvmField
        val instance = AdNetworkHelper(0)

        @JvmField
        val INSTANCE = instance

        @JvmField
        val DEFAULT = AdNetworkHelper(1)

        @JvmField
        val CHAR_CONVERTER = AdNetworkHelper(2)

        /** The name of the network that served [info], empty when unknown. */
        @JvmStatic
        fun adSourceName(helper: AdNetworkHelper, info: TUAdInfo?): String = info?.networkName ?: ""
    }
}
