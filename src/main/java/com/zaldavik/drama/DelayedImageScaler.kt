/*
 * After a 500 ms pause, finds the view at adapter position 0, gathers its AppCompatImageView
 * descendants through the screen state helper, and makes the first one center-cropped and fully
 * transparent.
 */
package com.zaldavik.drama

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

class DelayedImageScaler(
    val recyclerView: RecyclerView,
    val collector: DetailScreenState,
) {
    suspend operator fun invoke() {
        delay(500L)
        // If the layout manager is null or no view is laid out at position 0, nothing changes.
        val firstView = recyclerView.layoutManager?.findViewByPosition(0) ?: return
        val images = ArrayList<AppCompatImageView>()
        collector.collectChildrenOfType(firstView, AppCompatImageView::class.java, images)
        images.firstOrNull()?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            alpha = 0f
        }
    }
}
