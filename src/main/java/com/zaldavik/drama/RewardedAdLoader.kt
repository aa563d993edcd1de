/*
 * Loads a rewarded ad as a suspending call. It records a load event, then starts RewardedAd.load,
 * and the coroutine stays suspended until RewardedAdCallback resumes the continuation it receives.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.coroutines.suspendCoroutine

class RewardedAdLoader(
    private val adUnitId: String,
    private val adTag: String?
) {
    suspend fun load() =
        suspendCoroutine<Any?> { outVal ->
            val adRequest = AdRequest.Builder().build()
            val loadStartTime = System.currentTimeMillis()
            adTag ?: StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)
            val adType = AdType.REWARDED.code
            val adSource = AdSourceType.DEFAULT.code
            // The unit id and ad type go in as fields and the source goes in params, so only the
            // source appears in the event's JSON.
            val event = AnalyticsEvent(StringDecoder.xorDecode(byteArrayOf(), CipherKeysC.key)).apply {
                this[ParamKeys.adUnitKey] = adUnitId
                this[ParamKeys.adTypeKey] = adType
                params[ParamKeys.adSourceKey] = adSource
            }

            AppRuntimeUtils.dispatchEvent(event)
            // The !! throws if the resolved config has no payload, after the event has already
            // been dispatched.
            RewardedAd.load(
                DeferredRegistry.config.getResolved().payload!!,
                adUnitId,
                adRequest,
                RewardedAdCallback(
                    loadStartTime,
                    adUnitId,
                    adTag,
                    outVal
                )
            )
        }
}
