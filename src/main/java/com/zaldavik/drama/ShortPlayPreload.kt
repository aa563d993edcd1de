package com.zaldavik.drama

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home preview's preload of a short-play drama (RemoteFetcher2's short-play branch, [LaunchRequestLambda]):
 * the start of episode [index] + 1's stream (the drama's SDK record) is written to the player cache, as
 * PrecacheRegistry does for the next episode. [onPlayerError] hears on the main thread whether it was cached,
 * with the episode index.
 */
class ShortPlayPreload(private val index: Int, val mode: Int, private val drama: DramaSummary) {
    @Volatile
    var onPlayerError: ((Boolean, Int) -> Any?)? = null

    init {
        CoroutineScope(Dispatchers.IO).launch {
            val cached = try {
                val url = drama.getCachedShortPlay()?.episodes?.getOrNull(index)?.playUrl
                if (!url.isNullOrEmpty()) {
                    val spec = DataSpec.Builder().setUri(Uri.parse(url)).setLength(PRELOAD_BYTES).build()
                    CacheWriter(VideoCache.createCacheDataSourceFactory().createDataSource(), spec, null, null).cache()
                }
                !url.isNullOrEmpty()
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) { onPlayerError?.invoke(cached, index) }
        }
    }

    companion object {
        /** How much of the episode is cached ahead, as for the player's next episode. */
        private const val PRELOAD_BYTES = 1024L * 1024L
    }
}

/** Starts the preview preload of [drama]'s episode [index] + 1 ([mode]: the drama's display mode). */
fun AppContext.Companion.createPlayer(index: Int, mode: Int, drama: DramaSummary): ShortPlayPreload =
    ShortPlayPreload(index, mode, drama)
