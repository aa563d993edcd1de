package com.zaldavik.drama

import com.google.android.gms.ads.ResponseInfo
import kotlin.coroutines.Continuation

/**
 * Run once an AdMob banner has loaded (AdEventListener.onAdLoaded): what its response tells of the ad
 * ([extractResponseInfo]) goes to [onInfo] (ActionDispatcher3 kind 4 keeps its price on the banner).
 */
class ResponseInfoJob(
    private val onInfo: (StyleSpec2) -> Any?,
    private val info: ResponseInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        onInfo(extractResponseInfo(info))
    }
}
