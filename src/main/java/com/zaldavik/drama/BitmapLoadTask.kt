/*
 * Loads an image through the feed item's loadIcon and, when the request's cache policy allows
 * writing and both a cache store and a placeholder key are present, stores the resulting bitmap
 * with metadata before wrapping everything in an ImageFetchState. The placeholder key is returned
 * in that state only when the bitmap was actually stored, so a null key there means the write was
 * skipped.
 */
package com.zaldavik.drama

import android.graphics.drawable.BitmapDrawable

class BitmapLoadTask(
    private val loader: FeedItem,
    private val request: ImageRequest,
    private val key: Any?,
    private val source: LoadOptions,
    private val target: LoadListener,
    private val placeholder: ExtrasKey?,
    private val transform: ContextElement?
) {
    suspend fun run(): ImageFetchState {
        val icoFetchResult = loader.loadIcon(request, key, source, target)

        var putResult = false

        // Store the loaded bitmap in the cache when the request allows writing to it
        if (CacheUtils.isWriteEnabled(request.cachePolicy)) {
            val options = (loader.pool.params as ImageParams).options
            val value = options.value
            if (value != null && placeholder != null) {
                // Only BitmapDrawable results are cached; any other drawable type, or a null
                // drawable, skips the write.
                val bitmap = (icoFetchResult.drawable as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    val metaMap = mutableMapOf<String, Any?>()
                    metaMap.put("", icoFetchResult.enabled)

                    val json = icoFetchResult.text
                    if (json != null) {
                        metaMap.put("", json)
                    }
                    val extrasCopy = PermissionUtils.unmodifiableMapCopy(placeholder.extras)
                    val rh = ExtrasKey(placeholder.key, extrasCopy)
                    val trustedCopy = PermissionUtils.unmodifiableMapCopy(metaMap)
                    value.left.put(rh, bitmap, trustedCopy)
                    putResult = true
                }
            }
        }

        // The final flag is true only when a transform was supplied and reports itself as cached.
        return ImageFetchState(
            icoFetchResult.drawable,
            request,
            icoFetchResult.size,
            if (putResult) placeholder else null,
            icoFetchResult.text,
            icoFetchResult.enabled,
            transform != null && transform.isCached
        )
    }
}
