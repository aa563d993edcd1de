/*
 * Binds a PlayRecord to a reusable cell that shows either the record's anchor view or a circular
 * thumbnail over a skeleton container. Views owned by the record are detached from their old
 * parent before being added, because a view can have only one parent and cells are rebound. For
 * cancelable records, the placeholders stay in place until the ratio tracker reports its first
 * frame.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.bumptech.glide.Glide
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato

class SkeletonViewHolder(
    private val context: Context,
    view: View,
) : ItemViewHolder(view) {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    private val thumbnailView: ImageView = view.findViewById(R.id.strinritag)
    private val frameLayout: FrameLayout = view.findViewById(R.id.horroran)
    private val skeletonsLayout: FrameLayout = view.findViewById(R.id.simustanc)
    private val customLayout: FrameLayout = view.findViewById(R.id.econonatio)

    fun bind(data: PlayRecord) {

        // ANCHOR shows only customLayout; every other source takes the thumbnail-and-skeleton
        // path.
        when (data.source) {
            CoverSource.ANCHOR -> {
                ViewUtils3.makeGone(thumbnailView)

                // make required layout visible
                ViewUtils3.makeGone(skeletonsLayout)
                ViewUtils3.makeVisible(customLayout)

                // Clearing first keeps a rebound cell from stacking a previous record's anchor
                // under the new one.
                customLayout.removeAllViews()
                // show the anchor view in the custom layout
                data.anchorView?.let {
                    ViewUtils3.removeFromParent(it)
                    customLayout.addView(it)
                }
            }
            else -> {
                ViewUtils3.makeVisible(thumbnailView)
                // show Skeleton layout use
                ViewUtils3.makeVisible(skeletonsLayout)

                skeletonsLayout.removeAllViews()
                data.container?.let {
                    ViewUtils3.removeFromParent(it)
                    skeletonsLayout.addView(it)
                }

                // Everything in the container except Libuato instances, so the progress view
                // survives the hiding below. The sequence is lazy and re-reads the container's
                // current children each time it is iterated.
                val skeletons = data.container?.children?.filterNot { it is Libuato }

                val progressView = ViewUtils3.findChildrenOfType(skeletonsLayout, Libuato::class.java).firstOrNull() as Libuato?

                skeletons?.forEach {
                    ViewUtils3.makeGone(it)
                }

                ViewUtils3.makeGone(customLayout)

                // clear the frames view
                customLayout.removeAllViews()
                frameLayout.removeAllViews()

                // A missing play or cover becomes an empty string for the preview request.
                val cover = data.play?.cover ?: ""
                val imageRequest = Glide.with(context)
                    .load(cover)
                    .circleCrop()

                // The cover request is used as Glide's thumbnail and shows while data.name loads
                // as the main image.
                Glide.with(context)
                    .load(data.name)
                    .circleCrop()
                    .thumbnail(imageRequest)
                    .into(thumbnailView)

                // Only cancelable records start the progress view and attach a ratio tracker;
                // otherwise frameLayout stays empty after the clear above.
                if (data.cancelable) {
                    progressView?.let { ViewUtils3.makeVisible(it) }
                    progressView?.startAnimating()

                    data.ratioTracker?.let { ratioTracker ->
                        ViewUtils3.removeFromParent(ratioTracker)
                        frameLayout.addView(ratioTracker)

                        // On the first frame the placeholders are detached rather than just
                        // hidden.
                        ratioTracker.setOnFirstFrame {
                            skeletons?.forEach {
                                ViewUtils3.removeFromParent(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
