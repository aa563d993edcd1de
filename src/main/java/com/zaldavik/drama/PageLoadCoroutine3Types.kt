package com.zaldavik.drama

import java.io.IOException
import org.json.JSONObject

// The types and steps pageLoadCoroutine3 (a page of a server feed: requested on IO, handed over on Default, a failure
// reported on Main) names and no file declares. Nothing calls it. The tree names no server for this feed, so its
// request fails and the failure is what the callback hears.

/** The view model a feed page is handed to ([feed]); [TAG] is its log tag. */
class AnalyticsBridge {
    @JvmField
    var feed: JSONObject? = null

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
    }
}

/** The saved state of the screen a feed page is loaded for. */
class PreloadConfig

/** The settings of the feed a page is requested from. */
class FeedConfig

/** The ad and tracking choices sent with a feed request. */
class TrackingInfo

/** Hears how a feed page load ended. */
interface PageLoadState {
    fun onLoaded()

    fun onFailure(error: Exception)
}

/** The JSON text of a feed page: no server of this feed is known, so the request fails. */
@Suppress("UNUSED_PARAMETER")
suspend fun FeedRequestCoroutine(config: FeedConfig, tracking: TrackingInfo, reason: String): String =
    throw IOException("no feed server")

/** Hands the page [json] to [viewModel] and tells [callback] it loaded. */
@Suppress("UNUSED_PARAMETER")
fun feedMovies(json: JSONObject, viewModel: AnalyticsBridge, savedState: PreloadConfig, callback: PageLoadState) {
    viewModel.feed = json
    callback.onLoaded()
}

/** Tells [callback] the load failed with [error]. */
fun LoadFailureCoroutine(callback: PageLoadState, error: Exception) = callback.onFailure(error)
