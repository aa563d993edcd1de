/*
 * Shows numbered page items in a RecyclerView grid and styles each one as selected, watched or
 * default. The base SelectableListAdapter calls createViewHolder to inflate an EpisodeViewHolder,
 * then calls bindItem with the item at each position. Binding reads the attached RecyclerView's
 * GridLayoutManager, so the adapter must be attached before it can set margins. watchedThreshold
 * is set at construction and is compared with each item's priority.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

internal class GridPageAdapter(

    val watchedThreshold: Int,
) : SelectableListAdapter<PageNumberItem, GridPageAdapter.EpisodeViewHolder>() {

    override fun bindItem(holder: EpisodeViewHolder, position: Int, item: PageNumberItem?) {
        if (item == null) {
            return
        }

        with(holder.binding) {
            // An item counts as watched when its priority is at or below the threshold: with
            // threshold 5, priorities 3 and 5 are watched and 6 is not.
            val isWatched = item.priority <= watchedThreshold
            val context = root.context

            val textBackgroundRes = if (isWatched) R.drawable.physitif else R.drawable.appgroan

            overlayTextView.apply {
                setBackgroundResource(textBackgroundRes)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isWatched) R.color.anthology_watched_text_color else R.color.anthology_text_color
                    )
                )

                isSelected = item.selected

                // Selection wins over watched state for the text style, but the background and
                // colour set above still follow the watched state.
                if (item.selected) {
                    TextStyler.applySelectedStyle(this)
                } else if (isWatched) {
                    TextStyler.applyWatchedStyle(this)
                } else {
                    TextStyler.applyDefaultStyle(this)
                }
            }

            selectedImageView.visibility = if (item.selected) View.VISIBLE else View.GONE

            // INVISIBLE rather than GONE keeps the text view's space in the layout.
            if (item.required) {
                overlayTextView.visibility = View.INVISIBLE
            } else {
                ViewUtils3.makeVisible(overlayTextView)
                overlayTextView.text = item.priority.toString()
            }

            // Any failure in this block is swallowed, including a missing RecyclerView or margin
            // params of another type, so binding still completes; a layout manager that is not a
            // grid skips the margins.
            runCatching {
                (checkNotNull(recyclerView) { "Please get it after onAttachedToRecyclerView()" }
                    .layoutManager as? GridLayoutManager)?.let { layoutManger ->
                    val margin = overlayTextView.layoutParams as ViewGroup.MarginLayoutParams
                    val itemCount = this@GridPageAdapter.itemCount
                    // Positions in a partial last row get an end margin and all others get a
                    // bottom margin: with 10 items and 3 spans only position 9 gets the end
                    // margin, and with 9 items the remainder is 0, so every position gets the
                    // bottom margin.
                    val itemsInLastRow = itemCount % layoutManger.spanCount
                    if (position >= itemCount - itemsInLastRow) {
                        margin.marginEnd = DimensionUtils.dpToPx(10)
                    } else {
                        margin.bottomMargin = DimensionUtils.dpToPx(12)
                    }
                }
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        return EpisodeViewHolder(parent)
    }

    inner class EpisodeViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.skulladg, parent, false)) {

        // Binds the inflated item views, failing with the id of the first missing view.
        val binding: EpisodeItemBinding = run {
            val view = itemView
            // id always holds the view currently being looked up, so a failed lookup reports that
            // view's resource name.
            var id = R.id.fasurit
            val selectedImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (selectedImageView != null) {
                id = R.id.history_appcompatimageview_tertiary
                // This view is only checked for presence and is not stored in the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                    id = R.id.slewage
                    val overlayTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (overlayTextView != null) {
                        return@run EpisodeItemBinding(selectedImageView, overlayTextView, view as ConstraintLayout)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + resourceName)
        }
    }
}
