package com.zaldavik.drama

import com.google.android.gms.ads.ResponseInfo

/**
 * The network that served an AdMob load, from its response: source name, adapter class, response id. AdMob
 * reports no price at load time (only paid events carry one), so the value is 0.
 */
fun extractResponseInfo(info: ResponseInfo?): StyleSpec2 {
    val source = info?.loadedAdapterResponseInfo?.adSourceName
    return StyleSpec2(source ?: "", info?.mediationAdapterClassName ?: "", info?.responseId ?: "", 0f)
}

/** Reports which network served the loaded ad (an analytics event), from the response of the ad object it holds. */
fun attachAdResponseInfo(item: TrackedAdController) {
    val info = AdWebBridge.responseInfoOf(item.response) ?: return
    val evt = AnalyticsEvent(StringDecoder.xorDecode(byteArrayOf(), AppsFlyerKeys.key))
    evt.put(ParamKeys.adUnitId, item.adUnitId)
    evt.params.put(ParamKeys.adSource, info.loadedAdapterResponseInfo?.adSourceName)
    evt.params.put(ParamKeys.REQUEST_ID, info.responseId)
    AppRuntimeUtils.dispatchEvent(evt)
}
