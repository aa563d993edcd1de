/*
 * A list adapter shows ShortPlay items as cards, each with a cover image loaded by Glide and a
 * title, and sizes each card so three fit across the screen. createViewHolder inflates the item
 * layout through inflateShortPlayItem, which looks up the child views by id and builds a
 * ShortPlayItemBinding. bindItem then fills that binding and sets the card's width and its margins
 * by position.
 */
package com.zaldavik.drama

import android.view.View

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.android.material.imageview.ShapeableImageView

@Deprecated("")
class ShortPlayAdapter : BaseListAdapter2<ShortPlay, ShortPlayAdapter.ShortPlayViewHolder>(0) {

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): ShortPlayViewHolder {
        StringDecoder.xorDecode(byteArrayOf(), StringKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), StringKeys.key)
        return ShortPlayViewHolder(parent)
    }

    override fun bindItem(holder: ShortPlayViewHolder, position: Int, item: ShortPlay?) {
        StringDecoder.xorDecode(byteArrayOf(), StringKeys.key)
        // A null item returns early and leaves the holder showing whatever it was last bound to.
        item ?: return
        val binding = holder.binding

        Glide.with(binding.root)
            .load(item.coverImage)
            .into(binding.cover)

        binding.title.text = item.title

        // Three items fit across the screen; the outer items get the wider edge margin.
        runCatching {
            val layoutParams = holder.binding.root.layoutParams
            StringDecoder.xorDecode(byteArrayOf(), StringKeys.key)
            // Any failure here, such as root layout params that are not MarginLayoutParams, is
            // swallowed by runCatching, and the card keeps its previous size and margins.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // If dpToPx(16) is 32 and dpToPx(8) is 16 on a 1080 px screen, the width is (1080 - 64
            // - 32) / 3 = 328 px, and integer division drops any remainder.
            params.width = (DimensionUtils.getScreenWidth() - DimensionUtils.dpToPx(16) * 2 - DimensionUtils.dpToPx(8) * 2) / 3
            val edgeMargin = DimensionUtils.dpToPx(16)
            val gapMargin = DimensionUtils.dpToPx(4)
            // Position 0 is checked first, so when the list has only one item, that card gets the
            // edge margin at its start and the gap margin at its end.
            when (position) {
                0 -> {
                    params.marginStart = edgeMargin
                    params.marginEnd = gapMargin
                }
                itemCount - 1 -> {
                    params.marginStart = gapMargin
                    params.marginEnd = edgeMargin
                }
                else -> {
                    params.marginStart = gapMargin
                    params.marginEnd = gapMargin
                }
            }
        }
    }

    inner class ShortPlayViewHolder private constructor(
        @JvmField val binding: ShortPlayItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The primary constructor is private, so this is the only way to build a holder, and it
         * always inflates a new item view.
         */
        constructor(parent: ViewGroup) : this(inflateShortPlayItem(parent))
    }
}

/**
 * The item layout is inflated without attaching it to the parent, and three child ids are checked
 * in turn. id tracks the one being checked, so the first missing view makes the thrown
 * NullPointerException name that resource. The first view is only checked for presence and is not
 * kept in the binding.
 */
private fun inflateShortPlayItem(parent: ViewGroup): ShortPlayItemBinding {
    val view = StringUtils2.inflateView(parent, R.layout.flourinat, parent, false)
    var id = R.id.category_shapeableimageview_hidden
    if ((ViewBindings.findChildViewById<View>(view, R.id.category_shapeableimageview_hidden) as ShapeableImageView?) != null) {
        id = R.id.comprgoa
        val title = ViewBindings.findChildViewById<View>(view, R.id.comprgoa) as AppCompatTextView?
        if (title != null) {
            id = R.id.essayordi
            val cover = ViewBindings.findChildViewById<View>(view, R.id.essayordi) as ShapeableImageView?
            if (cover != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                val binding = ShortPlayItemBinding(view as ConstraintLayout, title, cover)
                StringDecoder.xorDecode(byteArrayOf(), StringKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), StringKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), StringKeys.key)
                return binding
            }
        }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), StringKeys.key) + resourceName)
}
