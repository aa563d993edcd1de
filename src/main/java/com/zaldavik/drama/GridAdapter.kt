package com.zaldavik.drama

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Chains a list's adapters into one [ConcatAdapter]: the content adapter first, the rows added
 * with [addAdapter] after it, and the load-state footer (retry, loading, end) always last.
 */
class GridAdapter @JvmOverloads constructor(
    val headerAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null,
    val footerAdapter: BaseLoadStateAdapter<Toggleable, *>? = null,
) {
    val adapter: ConcatAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build())

    init {
        headerAdapter?.let { adapter.addAdapter(it) }
        footerAdapter?.let { adapter.addAdapter(it) }
    }

    /** Adds [child] after the adapters added so far, before the load-state footer. */
    fun addAdapter(child: RecyclerView.Adapter<out RecyclerView.ViewHolder>): GridAdapter {
        val footer = footerAdapter
        if (footer != null && adapter.adapters.contains(footer)) {
            adapter.addAdapter(adapter.adapters.indexOf(footer), child)
        } else {
            adapter.addAdapter(child)
        }
        return this
    }

    /** Shows [state] in the load-state footer. */
    fun setLoadState(state: Toggleable) {
        footerAdapter?.loadState = state
    }

    /** The lists' names for [setLoadState]. */
    fun dispatch(state: Toggleable) = setLoadState(state)

    fun post(state: Toggleable) = setLoadState(state)
}
