/*
 * Listens to one interstitial ad load and turns its outcome into a single resume of a suspended
 * caller. A load or error callback resumes the continuation at most once, guarded by the shared
 * AtomicBoolean and skipped when the caller's cancelled flag is set. A successful load also stores
 * a filled AdInterstitialEntity in adRef. Later click, impression, display and dismiss callbacks
 * read that entity back and forward events to its adListener.
 */
package com.zaldavik.drama

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class InterstitialAdLoader(
    private val adConfig: VideoInfo,
    private val resumed: AtomicBoolean,
    private val cancelled: Ref.BooleanRef,
    private val adRef: Ref.ObjectRef<Any?>,
    private val continuation: CancellableContinuation<AdLoadResult>,
) : InterstitialAdListener {

    override fun onAdLoaded(ad: Ad?) {
        val loadedAd = ad as? InterstitialAd

        // A load callback whose ad is not an InterstitialAd resumes through ResumeTask instead of
        // reporting success.
        if (loadedAd == null) {
            val task = ResumeTask(continuation, adConfig, 2)
            // Only the first callback may resume the caller, and only while it still waits.
            if (resumed.compareAndSet(false, true) && !cancelled.element) {
                task()
            }
            return
        }

        // The entity is stored before resuming, so the caller finds it in adRef and later
        // callbacks can reach it.
        adRef.element = AdInterstitialEntity().apply {
            unitId = adConfig.url.orEmpty()
            this.ad = loadedAd
            hadShowed = false
            loadTime = Date().time
            showScene = null
            adValue = adConfig.ratio
            adMediationPlatform = AdNetworkType.SSP
            adSource = adConfig.name
            adId = adConfig.suffix
            adType = adConfig.token
        }

        if (resumed.compareAndSet(false, true) && !cancelled.element) {
            continuation.resume(SspSuccess(adRef.element))
        }
    }

    override fun onError(adSource: Ad?, error: AdError?) {
        // With no error object, the failure carries code -1 and an empty message.
        if (resumed.compareAndSet(false, true) && !cancelled.element) {
            continuation.resume(
                SspFailure(
                    adConfig.url,
                    SspAdErrors(
                        error?.errorCode ?: -1,
                        error?.errorMessage.orEmpty(),
                    ),
                )
            )
        }
    }

    override fun onAdClicked(ad: Ad?) {
        val entity = adRef.element as? AdInterstitialEntity ?: return
        entity.adListener?.invoke(AdErrorCode.AD_CLICKED)
    }

    override fun onLoggingImpression(ad: Ad?) {
        val entity = adRef.element as? AdInterstitialEntity ?: return
        entity.adListener?.invoke(AdErrorCode.AD_IMPRESSION)
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        val entity = adRef.element as? AdInterstitialEntity
        // loadTime is reset to 0, and the listener is dropped after the finish event, so it hears
        // nothing more after dismissal.
        entity?.loadTime = 0L
        entity?.adListener?.invoke(AdErrorCode.AD_SHOW_SUCCESS_FINISH)
        (adRef.element as? AdInterstitialEntity)?.adListener = null
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
        val entity = adRef.element as? AdInterstitialEntity ?: return
        entity.adListener?.invoke(AdErrorCode.AD_SHOWING)
    }
}
