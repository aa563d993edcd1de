/*
 * Starts a preload of one video, identified by app id, file id and URL, through the Tencent VOD
 * preload manager. The class doubles as a suspend block that takes a CoroutineScope, so it can be
 * launched directly as a coroutine body.
 */
package com.zaldavik.drama

import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.downloader.TXVodPreloadManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VodPreloadCoroutine(
    @JvmField val appId: Int,
    @JvmField val fileId: String,
    @JvmField val url: String,
    @JvmField val preloadManager: TXVodPreloadManager,
    @JvmField val owner: DramaPlayerFragment
) : suspend (CoroutineScope) -> Unit {
    // The form EventDispatcher2 launches on the IO dispatcher (the completion is the coroutine's own).
    constructor(appId: Int, fileId: String, url: String, preloadManager: TXVodPreloadManager, owner: DramaPlayerFragment, completion: Continuation<*>?) :
        this(appId, fileId, url, preloadManager, owner)

    /**
     * run() does not suspend, so the block returns as soon as the preload request is handed to the
     * manager.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val params = TXPlayInfoParams(appId, fileId, url)
        // The listener gets the owning fragment and its preloadTasks collection, and the 2.0f and
        // 900 * 1024L (921600) arguments are passed to the manager unchanged.
        preloadManager.startPreload(
            params,
            2.0f,
            900 * 1024L,
            PreloadListener2(owner, owner.preloadTasks)
        )
    }
}
