package com.zaldavik.drama

import android.graphics.Bitmap
import kotlinx.coroutines.withTimeoutOrNull

abstract class WidgetBase(callback: ItemCallback2) : BaseAdLoader(callback) {

    override fun shouldLoad(): Boolean {
        return true
    }

    suspend fun loadBitmap(reference: String?, label: String, width: Int, height: Int): Bitmap? {
        // Loading is limited to ten seconds; a missing result falls back to a placeholder bitmap
        return withTimeoutOrNull(10000L) {
            StreamCollectionLambda(reference, this@WidgetBase, width, height, label).load() as Bitmap?
        }
            ?: RemoteFetcher2.drawableToBitmap()
    }
}
