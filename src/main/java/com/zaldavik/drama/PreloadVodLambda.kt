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
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val info = TXPlayInfoParams(id, url, trackId)
        val listener = PreloadListener2(controller, duration, controller.urlCache)

        preloader.startPreload(info, 2f, 921600L, listener)
    }
}
