/*
 * Starts a video preload for one play-info entry. The preloader's callbacks go to a
 * PreloadListener2 built from the player controller, the duration and the controller's URL cache.
 */
package com.zaldavik.drama

import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.downloader.TXVodPreloadManager
import kotlinx.coroutines.CoroutineScope

class PreloadVodLambda(
    val id: Int,
    val url: String,
    val trackId: String,
    val preloader: TXVodPreloadManager,
    val controller: DramaPlayerController,
    val duration: Int,
) : suspend (CoroutineScope) -> Unit {
    // The form ListenerAdapter launches on the IO dispatcher (the completion is the coroutine's own).
    constructor(id: Int, url: String, trackId: String, preloader: TXVodPreloadManager, controller: DramaPlayerController, duration: Int, completion: kotlin.coroutines.Continuation<*>?) :
        this(id, url, trackId, preloader, controller, duration)

    override suspend fun invoke(scope: CoroutineScope) {
        val info = TXPlayInfoParams(id, url, trackId)
        // A new listener is created on each invocation, so separate preloads do not share one
        // listener.
        val listener = PreloadListener2(controller, duration, controller.urlCache)

        // The preload is started with fixed speed and size arguments alongside the play info.
        preloader.startPreload(info, 2f, 921600L, listener)
    }
}
