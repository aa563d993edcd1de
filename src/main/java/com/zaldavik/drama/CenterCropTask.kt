/*
 * After a 500 ms suspend, finds the view laid out at adapter position 0, asks the finder to gather
 * its AppCompatImageView descendants, and sets the first one to center-crop scaling while making
 * it fully transparent. If there is no layout manager, no attached view at position 0, or no image
 * view, nothing is changed.
 */
package com.zaldavik.drama

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

class CenterCropTask(
    private val adapter: FragmentRecyclerCallbacks,
    private val finder: ShortPlayFragment3,
    private val recyclerView: RecyclerView,
) {
    suspend fun run() {
        // The wait lets the list lay out first; findViewByPosition gives null for a position with
        // no attached view.
        delay(500)
        adapter.javaClass
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            val itemView = layoutManager.findViewByPosition(0)
            if (itemView != null) {
                byteArrayOf().xor(ByteKeys.key)
                byteArrayOf().xor(ByteKeys.key)

                val images = ArrayList<AppCompatImageView>()
                finder.collectViews(
                    itemView,
                    AppCompatImageView::class.java,
                    images
                )
                images.firstOrNull()?.also { image ->
                    byteArrayOf().xor(ByteKeys.key)
                    byteArrayOf().xor(ByteKeys.key)
                    image.toString()
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    image.alpha = 0f
                }
            } else {
                byteArrayOf().xor(ByteKeys.key)
                byteArrayOf().xor(ByteKeys.key)
            }
        }
    }
}
