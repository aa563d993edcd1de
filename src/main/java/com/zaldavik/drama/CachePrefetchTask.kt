/*
 * Writes the start of a video URL, up to sizeBytes, into the media cache through a Media3
 * CacheWriter, then removes cacheKey from the registry pool however the write ends.
 */
package com.zaldavik.drama

import android.net.Uri

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter

import java.util.concurrent.CancellationException

class CachePrefetchTask(
    val url: String,
    val sizeBytes: Long,
    val cacheKey: String,
    val pending: PrecacheRegistry
) {

    fun run() {
        try {
            val uri = Uri.parse(url)
            // setLength caps the cached range at sizeBytes, counted from position zero.
            val dataSpec = DataSpec.Builder().setUri(uri).setLength(sizeBytes).build()
            val dataSourceFactory = VideoCache.createCacheDataSourceFactory()
            val cacheDataSource = dataSourceFactory.createDataSource()
            val writer = CacheWriter(cacheDataSource, dataSpec, null, null)
            // Blocks the calling thread until the range is cached or an error is thrown.
            writer.cache()

            // Decoded values below are not used.
            val key = PrefetchKeyHolder.key
            StringDecoder.xorDecode(ByteArray(0), key)
            StringDecoder.xorDecode(ByteArray(0), key)
            val sizeKb = sizeBytes / 1024
            StringDecoder.xorDecode(ByteArray(0), key)
        } catch (e: CancellationException) {
            // Cancellation is rethrown to the caller, while any other exception is swallowed
            // below.
            throw e
        } catch (e: Exception) {
            val key = PrefetchKeyHolder.key
            StringDecoder.xorDecode(ByteArray(0), key)
            StringDecoder.xorDecode(ByteArray(0), key)
            StringDecoder.xorDecode(ByteArray(0), key)
            e.message
        } finally {
            // Runs on every exit path, so the key never stays in the pool after run returns.
            pending.pool.remove(cacheKey)
        }
    }
}
