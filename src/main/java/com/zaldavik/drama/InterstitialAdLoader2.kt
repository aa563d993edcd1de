/*
 * Turns the callback-based interstitial ad load into a suspending call. loadAd builds the ad from
 * the metadata token, attaches an InterstitialAdLoader listener that shares two flags, a slot for
 * the loaded ad and the continuation, then suspends until that listener resumes it.
 */
package com.zaldavik.drama

import android.content.Context
import com.facebook.ads.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

object InterstitialAdLoader2 {
    suspend fun loadAd(context: Context, adMeta: VideoInfo): AdLoadResult {
        val result = suspendCancellableCoroutine<AdLoadResult> { continuation ->
            val appContext = context.applicationContext

            val isBlocked = AtomicBoolean(false)
            val statsRecorded = Ref.BooleanRef()
            val loadedAdInstance = Ref.ObjectRef<Any?>()

            val interstitialAd = InterstitialAd(appContext, adMeta.token)

            val config = interstitialAd.buildLoadAdConfig()
                .withAdListener(
                    InterstitialAdLoader(
                        adMeta,
                        isBlocked,
                        statsRecorded,
                        loadedAdInstance,
                        continuation
                    )
                )
                .withBid(adMeta.codec)
                .build()
            interstitialAd.loadAd(config)

            // 设置协程取消回调
            continuation.invokeOnCancellation {
                // Cancellation raises isBlocked only while statsRecorded is still false; both
                // flags are shared with the listener.
                if (!statsRecorded.element) {
                    isBlocked.set(true)
                }
            }

        }
        StringDecoder.xorDecode(byteArrayOf(), AdLoaderKeys.key)
        return result
    }
}
