/*
 * After a 500 ms pause, takes the view laid out at adapter position 0, gathers its
 * AppCompatImageView descendants through the fragment's finder, and restyles the first one found.
 */
package com.zaldavik.drama

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

final class HeaderCoverFixLambda(
    private val presenter: RecyclerAttachCallback,
    private val viewFinder: PremiumPlayFragment,
    private val recyclerView: RecyclerView
) {
    suspend operator fun invoke() {
        delay(500L)
        presenter.javaClass
        // Returns quietly when no layout manager is set or position 0 is not currently laid out.
        val lm = recyclerView.layoutManager ?: return
        val vh = lm.findViewByPosition(0) ?: return

        val imageViews = ArrayList<Any?>()

        viewFinder.findViewsOfType(vh, AppCompatImageView::class.java, imageViews)

        (imageViews.firstOrNull() as AppCompatImageView?)?.let { iv ->
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            // The image keeps center-crop scaling but is made fully transparent.
            iv.alpha = 0f
        }
    }
}
