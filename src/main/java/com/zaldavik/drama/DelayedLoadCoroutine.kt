package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the episode's data off the main thread; whatever happens, the video is marked ready
// and the callback is notified on the main thread.
@Suppress("TooGenericExceptionCaught", "SwallowedException", "SwallowedExceptionNotCallingPrintStackTrace")
suspend fun runDelayedLoad(
    video: CachedVideoInfo,
    seasonId: Long,
    episodeId: String,
    callback: ResultCallback8,
) {
    var league = false
    var error: Throwable? = null
    try {
        val result = withContext(Dispatchers.IO) {
            FetchCacheTask(episodeId, seasonId)
        }
        val resultArray = result as HashMap<*, *>
        withContext(Dispatchers.Default) {
            league = saveCachedVideo(resultArray, episodeId, video)
        }
    } catch (exception: Exception) {
        try {
            Logger2.instance.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), KeyBytes.value))
            StringDecoder.xorDecode(byteArrayOf(), KeyBytes.value)
        } catch (ex: Throwable) {
            error = ex
        }
    } catch (throwable: Throwable) {
        error = throwable
    }
    video.isReady = true
    video.isPlayable = false
    // switches to Main execution
    withContext(Dispatchers.Main) {
        callback.onSuccess()
        if (league) callback.onReady()
    }
    error?.let { throw it }
}
