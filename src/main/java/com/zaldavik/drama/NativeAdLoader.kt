/*
 * Suspends the caller until an Audience Network native ad loads or fails, turning the SDK's
 * listener callbacks into a coroutine result.
 */
package com.zaldavik.drama

import android.content.Context
import com.facebook.ads.NativeAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

object NativeAdLoader {

    suspend fun loadNativeAd(
        context: Context,
        videoInfo: VideoInfo
    ): AdLoadResult =
        suspendCancellableCoroutine { continuation ->

            val applicationContext = context.applicationContext
            // These are shared by the listener and the cancellation callback. The block never
            // resumes the continuation itself, so the wait ends only through them or cancellation.
            val isResumed = AtomicBoolean(false)
            val flag = Ref.BooleanRef()
            val holder = Ref.ObjectRef<Any?>()

            // The token becomes the SDK placement id and the codec becomes the bid payload. The ad
            // keeps the application context, not the caller's.
            val nativeAd = NativeAd(applicationContext, videoInfo.token)
            nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                    .withAdListener(NativeAdListener(videoInfo, isResumed, flag, holder, continuation))
                    .withBid(videoInfo.codec)
                    .build()
            )


            continuation.invokeOnCancellation(FlagSettingCallback2(flag, isResumed))

        }
}
