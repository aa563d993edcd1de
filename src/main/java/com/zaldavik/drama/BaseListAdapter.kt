package com.zaldavik.drama

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter for a list section that shows one item in one row.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>() {

    /** Subclasses pass 0: starts with no item. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()

    /** The row's item; setting it rebinds the row. */
    var item: T? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, item: T?)

    open fun onBindViewHolder(holder: VH, item: T?, payloads: List<Any>) = onBindViewHolder(holder, item)

    open fun getItemViewType(item: T?): Int = 0

    final override fun getItemCount(): Int = 1

    final override fun getItemViewType(position: Int): Int = getItemViewType(item)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent.context, parent, viewType)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, item)

    final override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, item) else onBindViewHolder(holder, item, payloads)
    }
}
