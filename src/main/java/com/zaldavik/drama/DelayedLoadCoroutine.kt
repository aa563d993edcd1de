package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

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
            FetchCacheTask(episodeId, seasonId)()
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

/** The prefetch job that CoroutineUtils2.launchPrefetch starts: it runs [runDelayedLoad]. */
class DelayedLoadCoroutine(
    private val video: CachedVideoInfo,
    private val seasonId: Long,
    private val episodeId: String,
    private val callback: ResultCallback8,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runDelayedLoad(video, seasonId, episodeId, callback)
}

/**
 * Stores the episode's play info from the server's answer (read like RemoteConfigFetcher reads a page:
 * code 0, then the data object) in [video]; true when the video can then play.
 */
fun saveCachedVideo(answer: HashMap<*, *>, episodeId: String, video: CachedVideoInfo): Boolean {
    val json = JSONObject(answer)
    if (json.optInt(StringDecoder.decode(byteArrayOf(), ResponseKeys.key), -1) != 0) return false
    val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), ResponseKeys.key)) ?: return false
    val info = EpisodeInfo(data, data.optString(StringDecoder.decode(byteArrayOf(), ResponseKeys.key)))
    if (info.videoId.isNullOrEmpty()) info.videoId = episodeId
    video.videoInfo = info
    val models = runCatching { JSONArray(info.videoModelJson) }.getOrNull()
    if (models != null) video.model = VideoEngineHelper.parseVideoModel(info.videoId, models)
    return video.isValid
}
