/*
 * Starts a Tencent VOD preload for one source when run as a coroutine block, with a listener that
 * carries the source id, url, page cache and summary. invoke ignores its scope and calls start
 * directly. Every preload is requested with the same fixed size and preferred resolution.
 */
package com.zaldavik.drama

import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.downloader.TXVodPreloadManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PreloadStarter(
    private val manager: TXVodPreloadManager,
    private val params: TXPlayInfoParams,
    private val sourceId: String,
    private val sourceUrl: String,
    private val cache: PageCacheStore,
    private val summary: DramaSummary
) : suspend (CoroutineScope) -> Unit {
    /** The block DramaPreloadHandler launches; [completion] is the unused continuation slot of the call site. */
    constructor(
        manager: TXVodPreloadManager,
        params: TXPlayInfoParams,
        sourceId: String,
        sourceUrl: String,
        cache: PageCacheStore,
        summary: DramaSummary,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(manager, params, sourceId, sourceUrl, cache, summary)

    override suspend fun invoke(scope: CoroutineScope) = start()

    fun start() {
        // A fresh listener is built on each start, so every preload request reports through its
        // own instance.
        val listener = PreloadListener3(sourceId, sourceUrl, cache, summary)
        manager.startPreload(
            params,
            PRELOAD_SIZE_MB,
            PREFERRED_RESOLUTION,
            listener
        )
    }

    companion object {
        /**
         * Passed as the preload size argument to startPreload.
         */
        private const val PRELOAD_SIZE_MB = 2f
        private const val PREFERRED_RESOLUTION = 921600L
    }
}
