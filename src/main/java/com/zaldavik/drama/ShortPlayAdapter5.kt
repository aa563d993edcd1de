/*
 * Shows DramaSummary items in a RecyclerView as fixed-width cards with a cover and a title.
 * createViewHolder ignores viewType and always yields ShortPlayViewHolder, and bindItem casts
 * every holder back to that type before loading the cover, setting the title and forcing the card
 * width.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class ShortPlayAdapter5 : BaseListAdapter2<DramaSummary, RecyclerView.ViewHolder>(0) {

    class ShortPlayViewHolder private constructor(val binding: ItemShortPlayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(inflate(parent))

        companion object {
            // All four children must exist or a NullPointerException naming the resource is
            // thrown, yet only the title and cover go into the binding.
            private fun inflate(parent: ViewGroup): ItemShortPlayBinding {
                val inflater = LayoutInflater.from(parent.context)
                // Passing parent with attachToRoot false gives the root layout params from the
                // parent without adding it, as RecyclerView requires.
                val view = inflater.inflate(R.layout.tedlax, parent, false)
                val tvTitle =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.comprgoa)
                        ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName( R.id.comprgoa )))
                val ivCover =
                    ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.essayordi)
                        ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName( R.id.essayordi )))
                val ivSelect =
                    ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.favorites_shapeableimageview_sub)
                        ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName( R.id.favorites_shapeableimageview_sub )))
                val ivMine =
                    ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.shapeableimageview_vertical_624)
                        ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName( R.id.shapeableimageview_vertical_624 )))
                return ItemShortPlayBinding(
                    view as ConstraintLayout,
                    tvTitle,
                    ivCover,
                )
            }
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ShortPlayViewHolder(parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: DramaSummary?)  {
        val viewHolder = holder as ShortPlayViewHolder
        // A null item returns before any view is touched, so the holder keeps its earlier content.
        val item = item as DramaSummary? ?: return
        viewHolder.binding.run {
            // The request returned by PermissionUtils.resolveResult for this item is loaded into
            // coverView.
            PermissionUtils.resolveResult(Glide.with(root), item).into(coverView)
            titleView.text = item.resolveTitle()
            // Widen the item; any failure here is ignored.
            runCatching {
                // Because inflate was given the parent, layout params normally exist here; if not,
                // runCatching swallows the throw and the width stays unchanged.
                val layoutParams = root.layoutParams
                    ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key))
                // The width becomes 104 dp converted by dpToPx, overriding the layout's own width;
                // reassigning layoutParams makes the view apply it.
                layoutParams.width = 104.dpToPx()
                root.layoutParams = layoutParams
            }
        }
    }
}
