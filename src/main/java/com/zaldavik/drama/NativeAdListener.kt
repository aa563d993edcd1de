package com.zaldavik.drama

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Audience Network native load listener of [NativeAdLoader]: resumes the caller once with the
 * loaded ad ([SspSuccess] of an [AdNativeEntity]) or the network's error ([SspFailure]), unless
 * the caller has stopped waiting ([cancelled]).
 */
class NativeAdListener(
    private val adConfig: VideoInfo,
    private val resumed: AtomicBoolean,
    private val cancelled: Ref.BooleanRef,
    private val adRef: Ref.ObjectRef<Any?>,
    private val continuation: CancellableContinuation<AdLoadResult>,
) : com.facebook.ads.NativeAdListener {

    override fun onAdLoaded(ad: Ad?) {
        val loadedAd = ad as? NativeAd
        val result = if (loadedAd == null) {
            SspFailure(adConfig.url, SspAdErrors(-1, ""))
        } else {
            adRef.element = AdNativeEntity(
                adConfig.url.orEmpty(), loadedAd, false, Date().time, null, adConfig.ratio, AdNetworkType.SSP
            )
            SspSuccess(adRef.element)
        }
        if (resumed.compareAndSet(false, true) && !cancelled.element) {
            continuation.resume(result)
        }
    }

    override fun onError(ad: Ad?, error: AdError?) {
        if (resumed.compareAndSet(false, true) && !cancelled.element) {
            continuation.resume(
                SspFailure(adConfig.url, SspAdErrors(error?.errorCode ?: -1, error?.errorMessage.orEmpty()))
            )
        }
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}
