/*
 * Loads an interstitial ad as a suspending call. It records an analytics event with the ad unit,
 * type and source, then starts the load and passes the start time, unit, placement and
 * continuation to InterstitialLoadCallback3.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.suspendCoroutine

class LoadInterstitialAd(
    private val adUnitId: String,
    private val adPlacement: String?,
) {
    suspend fun load(): Any? {
        return suspendCoroutine { continuation ->
            val adRequest = AdRequest.Builder().build()
            val startTime = System.currentTimeMillis()
            if (adPlacement == null) {
                rV.zZ22Z(byteArrayOf(), Op0.z2zz)
            }

            val adType = AdType.INTERSTITIAL.code
            val adSource = AdSourceType.ADMOB.code

            val event = AnalyticsEvent(rV.zZ22Z(byteArrayOf(), Lp0.z2zz))
            event.put(ParamKeys.AD_UNIT_ID, adUnitId)
            event.put(ParamKeys.AD_TYPE, adType)
            event.params.put(ParamKeys.AD_SOURCE, adSource)
            AppRuntimeUtils.dispatchEvent(event)

            // The coroutine resumes only when that callback resumes the continuation, and the
            // value it resumes with becomes the return value.
            InterstitialAd.load(
                AppContextProvider.getConfig(),
                adUnitId,
                adRequest,
                InterstitialLoadCallback3(startTime, adUnitId, adPlacement, continuation)
            )
        }
    }
}
