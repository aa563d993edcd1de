/*
 * Fetches a 48dp-square bitmap for the image and page URLs and stores it as the shared cached
 * preview.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import kotlinx.coroutines.withTimeoutOrNull

class BitmapTimeoutLoader2(
    private val imageUrl: String,
    private val pageUrl: String
) {
    suspend fun load() {
        val width = DimensionUtils.dpToPx(48)
        val height = DimensionUtils.dpToPx(48)
        // A fetch still running after 3000 ms yields null, and that null is stored as is.
        val bitmap = withTimeoutOrNull(3000L) { valueFetchTask(imageUrl, pageUrl, width, height) }
        RemoteViewsUpdater.cachedPreview = bitmap as Bitmap?
    }
}
