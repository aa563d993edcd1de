/*
 * Loads one feed page. The request runs on the IO dispatcher, and the JSON response is parsed and
 * handed to feedMovies on Default. Any Exception along that path is logged and reported to
 * LoadFailureCoroutine on Main.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun pageLoadCoroutine3(
    viewModel: AnalyticsBridge,
    savedState: PreloadConfig,
    reloadCallback: PageLoadState,
    feedConfig: FeedConfig,
    adDecision: TrackingInfo,
    refreshReason: String
) {
    // Malformed JSON thrown by JSONObject lands in the same catch as request failures.
    try {
        val jsonStr = withContext(Dispatchers.IO) {
            FeedRequestCoroutine(
                feedConfig,
                adDecision,
                refreshReason
            )
        }
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        val jsonObj = JSONObject(jsonStr)
        AnalyticsBridge.TAG

        withContext(Dispatchers.Default) {
            feedMovies(jsonObj, viewModel, savedState, reloadCallback)
        }
    } catch (e: Exception) {
        Logger2.logger.log(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        withContext(Dispatchers.Main) {
            LoadFailureCoroutine(reloadCallback, e)
        }
    }
}
