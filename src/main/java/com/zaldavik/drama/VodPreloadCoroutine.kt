package com.zaldavik.drama

import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.downloader.TXVodPreloadManager

class VodPreloadCoroutine(
    @JvmField val appId: Int,
    @JvmField val fileId: String,
    @JvmField val url: String,
    @JvmField val preloadManager: TXVodPreloadManager,
    @JvmField val owner: DramaPlayerFragment
) {
    fun run() {
        val params = TXPlayInfoParams(appId, fileId, url)
        preloadManager.startPreload(
            params,
            2.0f,
            900 * 1024L,
            PreloadListener2(owner, owner.preloadTasks)
        )
    }
}
