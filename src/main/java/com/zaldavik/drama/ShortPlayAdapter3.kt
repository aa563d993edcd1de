/*
 * An outer list adapter where each row is a horizontal carousel. Every bound item is a list of
 * ShortPlay entries. Binding gives the row's discterio view a new ShortPlayAdapter and a
 * horizontal LinearLayoutManager, sets a click callback, and submits the list. Rows are inflated
 * by hand, with each required child view checked first. A missing view throws an exception naming
 * it.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bytedance.sdk.shortplay.api.ShortPlay
import zalrono.sticrea.bolbonus.demolisti.possenou.Influinuou

@Deprecated("")
class ShortPlayAdapter3 : BaseListAdapter<List<ShortPlay>, RecyclerView.ViewHolder>(0),
    Marker6 {

    /**
     * Every view type gets the same row holder.
     */
    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ItemViewHolder(group)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: List<ShortPlay>?) {
        // The cast holds only because onCreateViewHolder creates nothing but ItemViewHolder.
        val vh = holder as ItemViewHolder
        @Suppress("UNCHECKED_CAST")
        val gridItem = item as List<ShortPlay>? ?: return
        // A new inner adapter and layout manager are made on each bind, so nothing from the row's
        // earlier carousel is reused.
        val adapter = ShortPlayAdapter()
        vh.binding.discterio.apply {
            this@apply.adapter = adapter
            this@apply.layoutManager =
                LinearLayoutManager(this@apply.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Clicks in the inner list go through IndexedCallback, built from this adapter and the
        // constant 28.
        adapter.itemClickListener = IndexedCallback(this, 28)
        adapter.bindCardLayout(vh.binding.root.context)
        adapter.submitList(gridItem)
    }

    inner class ItemViewHolder private constructor(
        val binding: ImagemodisBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(inflateBinding(parent))
    }

    private companion object {
        // Inflates the row and checks that every required child view is present.
        private fun inflateBinding(parent: ViewGroup): ImagemodisBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.imagemodis, parent, false)
            // id always holds the view being checked, so the error below names the first one that
            // is missing.
            var id = R.id.discterio
            val discterio = ViewBindings.findChildViewById<Influinuou>(view, id)
            if (discterio != null) {
                id = R.id.influinuou_clickable_869
                // Only discterio is kept for the binding; this lookup and the next two just
                // confirm that those views exist.
                if (ViewBindings.findChildViewById<Influinuou>(view, id) != null) {
                    id = R.id.influinuou_default
                    if (ViewBindings.findChildViewById<Influinuou>(view, id) != null) {
                        id = R.id.user_constraint_box_708
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's top
                            // element must be one.
                            return ImagemodisBinding(view as ConstraintLayout, discterio)
                        }
                    }
                }
            }
            // getResourceName turns the failing id into its full resource name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(ByteKeys.get(byteArrayOf(), CipherKey.BYTES) + resourceName)
        }
    }
}
