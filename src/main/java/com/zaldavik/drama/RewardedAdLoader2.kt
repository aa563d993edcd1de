/*
 * Wraps a Facebook rewarded-video load in a suspending call: it builds the ad from the VideoInfo's
 * token and bid value, then suspends until the SDK listener reports an error or a loaded ad, and
 * resumes with a Failure or a Success. An AtomicBoolean shared by the two callbacks and the
 * cancellation handler lets the continuation be resumed at most once.
 */
package com.zaldavik.drama

import android.content.Context
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 专门用于 Facebook RewardedVideoAd 的广告加载器，
 * 负责配置 Facebook 广告，并通过回调返回结果。
 */
object RewardedAdLoader2 {

    // 定义一个挂起函数来加载广告，它直接使用 Facebook SDK
    suspend fun loadRewardedAd(context: Context, videoInfo: VideoInfo): AdLoadResult {
        // The coroutine stays suspended until onError or onAdLoaded resumes it; the outer caller
        // gets no result from the other listener methods.
        return suspendCancellableCoroutine { continuation ->
            val applicationContext = context.applicationContext

            // FB 广告实现
            val isResumed = AtomicBoolean(false)
            var hasReward = false
            var rewardedAd: RewardedVideoAd? = null

            fun adListener() = object : RewardedVideoAdListener {
                override fun onError(ad: Ad, error: AdError) {
                    // compareAndSet lets only the first of onError and onAdLoaded resume. A later
                    // callback, or one arriving after cancellation set the flag, is ignored,
                    // because resuming a continuation twice throws.
                    if (isResumed.compareAndSet(false, true)) {
                        Log.e(
                            "RewardedAdLoader2",
                            "FB广告加载失败: ${error.errorMessage}(${error.errorCode})"
                        )
                        continuation.resume(
                            AdLoadResult.Failure(
                                "FB广告 加载失败: ${error.errorMessage}(${error.errorCode})"
                            )
                        )
                    }
                }

                override fun onAdLoaded(ad: Ad?) {
                    if (isResumed.compareAndSet(false, true)) {
                        // If the delivered ad is not a RewardedVideoAd, the safe cast yields null
                        // and the Success still carries that null ad.
                        rewardedAd = ad as? RewardedVideoAd
                        Log.d("RewardedAdLoader2", "news 广告 成功")
                        // unitId is videoInfo.url, or an empty string when it is null. adValue
                        // comes from ratio, and name, suffix and token become adSource, adId and
                        // adType. loadTime is the wall-clock time at which the load finished.
                        continuation.resume(AdLoadResult.Success(AdRewardEntity(unitId = videoInfo.url.orEmpty(), rewardedAd = rewardedAd, loadTime = System.currentTimeMillis(), adValue = videoInfo.ratio).apply { adSource = videoInfo.name; adId = videoInfo.suffix; adType = videoInfo.token }))
                    }
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }

                override fun onRewardedVideoCompleted() {
                    hasReward = true
                    Log.d("RewardedAdLoader2", "$hasReward")
                }

                override fun onRewardedVideoClosed() {
                }
            }

            val ad = RewardedVideoAd(applicationContext, videoInfo.token)
            val adLoadConfig = ad.buildLoadAdConfig().withAdListener(adListener())
            // loadAd starts the load asynchronously with videoInfo.codec as the bid payload, so
            // the function returns to suspension until the listener fires.
            ad.loadAd(adLoadConfig.withBid(videoInfo.codec).build())

            // 处理协程取消
            continuation.invokeOnCancellation {
                // Marking the flag here makes any SDK callback that arrives after cancellation
                // skip resuming the cancelled continuation.
                isResumed.set(true)
            }
        }
    }
}
