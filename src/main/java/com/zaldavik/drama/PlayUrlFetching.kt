package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

/*
 * Player C's play-URL request (Adminaximu.requestPlayUrl): the fetcher is the AppScope the SDK holder keeps
 * (PlaybackManager.sdkHolder), the API the player SDK's config provides ([PlayApi.config]). An episode whose video id
 * is unknown first asks the episode page for it ([StartupLoadLambda]), then the play info of that video
 * ([PageLoadCoroutine3]); the answer is stored on the episode by PreloadInfoParser and told to the callback.
 */

/** The player SDK's content API; null until the SDK is configured (then Adminaximu reports the request as failed). */
object PlayApi {
    @JvmField
    var config: PageRefresher? = null
}

/**
 * Player C's content API on the app's REST client, asked as player B asks it for its episode page (FetchTask):
 * a form posted to a hidden endpoint with hidden parameter keys. Set as [PlayApi.config] when the video engine
 * starts ([PlaybackManager.init]).
 */
class PlayContentApi : PageRefresher {
    override suspend fun postQuery(dramaId: String?, index: Int, size: Int): HashMap<*, *> =
        StartupTracker.getService().postForm(
            hashMapOf(
                StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to dramaId,
                StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to index,
                StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to size,
            ),
            StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE),
        )

    override suspend fun postForm(dramaId: String?, videoId: String?): Any? =
        StartupTracker.getService().postForm(
            hashMapOf(
                StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to dramaId,
                StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to videoId,
            ),
            StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE),
        )
}

/** The play info of [episode], whose video id is [videoId]. */
suspend fun AppScope.fetchPlayInfo(
    episode: ShortPlayInfo,
    callback: ReferrerHandler,
    api: PageRefresher,
    shortPlay: ShortPlay2,
    videoId: String,
) = PageLoadCoroutine3(this, episode, callback, api, shortPlay, videoId).run()

/** The play info of [episode] whose video id is not known yet: the episode page gives it first. */
suspend fun AppScope.fetchEpisodePlayInfo(
    episode: ShortPlayInfo,
    api: PageRefresher,
    shortPlay: ShortPlay2,
    callback: ReferrerHandler,
) = StartupLoadLambda(this, episode, api, shortPlay, callback).run()

/** The play-info request of one video: the answer is parsed onto [holder]; a failed request is told to [callback]. */
class PageLoadCoroutine3(
    private val repository: AppScope,
    private val holder: ShortPlayInfo,
    private val callback: ReferrerHandler,
    private val source: PageRefresher,
    private val config: ShortPlay2,
    private val videoId: String,
) {
    suspend fun run() {
        try {
            val answer = withContext(Dispatchers.IO) { RecordSaveCoroutine(source, config, videoId).invoke() }
            PreloadInfoParser(JSONObject(answer as Map<*, *>), repository, holder, callback).parse()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { ErrorReportTask(callback, e).run() }
        }
    }
}

/** StartupLoadLambda's name for the episode's number. */
val ShortPlayInfo.kind: Int get() = index

/** StartupLoadLambda's name for [JsonItemParser.parse]: the video id of the episode, or null. */
suspend fun JsonItemParser.run(): String? = parse()

/** The failure step of the play-info request: the callback is told the request failed. */
suspend fun ErrorEmitLambda.run() = coroutineScope { invoke(this) }

/** StartupLoadLambda's failure step for an exception: the same failure told to [callback]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ErrorReportTask(callback: ReferrerHandler, e: Exception): ErrorEmitLambda = ErrorEmitLambda(callback)
