package com.zaldavik.drama

import com.google.android.gms.ads.ResponseInfo

/** Reports the network that served a loaded ad (its AdMob response) as an analytics event, once per response. */
object AdResponseTracker {
    private val reported = HashSet<String?>()

    fun track(item: () -> TrackedAdController, info: ResponseInfo) {
        synchronized(reported) {
            if (!reported.add(info.responseId)) return
        }
        val ad = item()
        val evt = AnalyticsEvent(StringDecoder.xorDecode(byteArrayOf(), AppsFlyerKeys.key))
        evt.put(ParamKeys.adUnitId, ad.adUnitId)
        evt.params.put(ParamKeys.adSource, info.loadedAdapterResponseInfo?.adSourceName)
        evt.params.put(ParamKeys.REQUEST_ID, info.responseId)
        AppRuntimeUtils.dispatchEvent(evt)
    }
}
