package com.zaldavik.drama

import com.tencent.rtmp.downloader.ITXVodFilePreloadListener

/**
 * Hears the LiteAV preload of a JOWO drama's first episode (PreloadStarter): when the file ([sourceUrl]) is
 * preloaded the drama counts as loaded in the page cache ([cache], key [sourceId]); an error is a failed load there.
 */
class PreloadListener3(
    private val sourceId: String,
    private val sourceUrl: String,
    private val cache: PageCacheStore,
    private val summary: DramaSummary,
) : ITXVodFilePreloadListener() {
    override fun onComplete(taskID: Int, url: String?) {
        PageCacheStore.updateState(cache, sourceId, summary, ErrorCode.INFO, null)
    }

    override fun onError(taskID: Int, url: String?, code: Int, msg: String?) {
        PageCacheStore.notifyError(cache, sourceId, summary, IllegalStateException("$code $msg ($sourceUrl)"))
    }
}
