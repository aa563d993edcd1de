package com.zaldavik.drama

/*
 * The premium player's episode-page request (CoroutineUtils2.launchLoad -> BackgroundJob -> RemoteConfigFetcher).
 * It asks the app's content service, as FetchCacheTask asks it for one episode's play info; the endpoint and the
 * parameter keys are hidden values.
 */

/** The server's page of [record]'s episodes from [startIndex] on, [count] of them (the map RemoteConfigFetcher reads). */
suspend fun FetchTask(record: ParcelableRecord2, startIndex: Int, count: Int): HashMap<*, *> =
    StartupTracker.getService().postForm(
        hashMapOf(
            StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to record.timestamp,
            StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to record.label,
            StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to startIndex,
            StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE) to count,
        ),
        StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE),
    )

/** The paging state of a drama's episode list as the last page told it: current page, pages, episodes. */
class CipherInfo(
    private val key: String,
    private val cache: MutableMap<String, Any>,
    private val curPage: Int,
    private val totalPage: Int,
    private val totalNum: Int,
) {
    /** Stores the state under [key] in [cache] (CoroutineUtils2.cachedConfig). */
    operator fun invoke() {
        cache[key] = intArrayOf(curPage, totalPage, totalNum)
    }
}
