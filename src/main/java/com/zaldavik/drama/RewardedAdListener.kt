/*
 * Turns com.facebook.ads rewarded video callbacks into the result of a suspended ad load.
 * Whichever of onError or onAdLoaded first wins the shared resumed flag resumes the continuation,
 * and only if cancelled is unset. A successful load builds an AdRewardEntity from the VideoInfo
 * and stores it in adHolder. Later playback callbacks read it from there and forward AdErrorCode
 * events to its adListener.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

class RewardedAdListener(
    val config: VideoInfo,
    val resumed: AtomicBoolean,
    val cancelled: Ref.BooleanRef,
    val adHolder: Ref.ObjectRef<AdRewardEntity?>,
    val continuation: CancellableContinuation<AdLoadResult>,
) : RewardedVideoAdListener {

    override fun onRewardedVideoCompleted() {
        adHolder.element?.adListener?.invoke(AdErrorCode.AD_REWARD)
    }

    override fun onRewardedVideoClosed() {
        adHolder.element?.apply {
            loadTime = 0
            adListener?.invoke(AdErrorCode.AD_SHOW_SUCCESS_FINISH)
        }
    }

    override fun onError(ad: Ad?, error: AdError?) {
        // A null error is reported as code -1 with an empty message.
        if (resumed.compareAndSet(false, true) && !cancelled.element) {
            continuation.resume(
                SspFailure(
                    config.url,
                    SspAdErrors(error?.errorCode ?: -1, error?.errorMessage ?: ""),
                ),
            )
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        // A loaded ad that is not a RewardedVideoAd is resolved through ResumeTask with 0 rather
        // than as a success.
        val rewardedAd = ad as? RewardedVideoAd ?: run {
            val fallback = ResumeTask(continuation, config, 0)
            if (resumed.compareAndSet(false, true) && !cancelled.element) {
                fallback.invoke()
            }
            return
        }
        val ssp = AdRewardEntity().apply {
            unitId = config.url.orEmpty()
            adMediationPlatform = AdNetworkType.SSP
            adType = config.token
            adSource = config.name
            adId = config.suffix
            // Epoch milliseconds; onRewardedVideoClosed resets it to 0.
            loadTime = Date().time
            showScene = null
            hadShowed = false
            this.rewardedAd = rewardedAd
            adValue = config.ratio
        }
        // Stored before resuming, so the result and later callbacks share one entity.
        adHolder.element = ssp
        if (resumed.compareAndSet(false, true) && !cancelled.element) {
            continuation.resume(SspSuccess(adHolder.element))
        }
    }

    override fun onAdClicked(ad: Ad?) {
        adHolder.element?.adListener?.invoke(AdErrorCode.AD_CLICKED)
    }

    override fun onLoggingImpression(ad: Ad?) {
        // One impression raises AD_SHOWING, then AD_IMPRESSION.
        adHolder.element?.adListener?.invoke(AdErrorCode.AD_SHOWING)
        adHolder.element?.adListener?.invoke(AdErrorCode.AD_IMPRESSION)
    }
}
