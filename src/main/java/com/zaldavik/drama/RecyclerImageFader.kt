/*
 * After a half-second wait, finds the view for adapter position 0 in a RecyclerView and hides its
 * first AppCompatImageView with center-crop scaling. If that item has no view, it writes a log
 * line instead.
 */
package com.zaldavik.drama

import android.util.Log
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.delay

internal class RecyclerImageFader(
    private val recyclerView: RecyclerView,
    private val imageHelper: AdjustHelper,
    private val viewFinder: TellaToDetailFragment
) {
    suspend fun run() {
        // The pause gives the list time to lay out, and run must be called from a coroutine.
        delay(500)
        // With no layout manager, run returns without logging.
        val layoutManager = recyclerView.layoutManager ?: return
        val firstChild = layoutManager.findViewByPosition(0)

        if (firstChild != null) {
            // Collect the image views inside the first item and hide the first one.
            val views = ArrayList<AppCompatImageView>()
            // The finder appends matches into views, and the order it uses decides which image
            // firstOrNull picks.
            viewFinder.collectChildrenOfType(firstChild, AppCompatImageView::class.java, views as ArrayList<Any>)
            views.firstOrNull()?.let { imageView ->
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Alpha 0 hides the image while it still takes up its space in the layout.
                imageView.alpha = 0f
            }
        } else {
            // This branch runs when position 0 is not laid out, for example when it has been
            // scrolled off screen.
            Log.d(
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + "0"
            )
        }
    }
}
