/*
 * Lists PlayRecord items in a RecyclerView, diffed by the supplied callback, inflating one
 * skeleton row layout per holder and binding each item by position.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class SkeletonListAdapter(
    diffCallback: ItemDiffCallback
) : ListAdapter<PlayRecord, SkeletonViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonViewHolder {
        return SkeletonViewHolder(parent.context, LayoutInflater.from(parent.context).inflate(R.layout.skeecraf, parent, false))
    }

    override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {
        val item = getItem(position)
        // Tag and id both hold the position at bind time and are refreshed only on rebind.
        holder.itemView.tag = position
        holder.itemView.id = position
        // Binding failures are swallowed so one bad item does not break the list
        runCatching {
            holder.bind(item)
        }
    }

    override fun onBindViewHolder(
        holder: SkeletonViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payloads means a full bind; with payloads only the item's source is read.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            item.source.toString()
        }
    }
}
