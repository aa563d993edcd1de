package com.zaldavik.drama

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Chains a list's adapters into one [ConcatAdapter]: the content adapter first, the rows added
 * with [addAdapter] after it, and the load-state footer (retry, loading, end) always last.
 */
class GridAdapter @JvmOverloads constructor(
    val headerAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null,
    val footerAdapter: BaseLoadStateAdapter<Toggleable, *>? = null,
) {
    val adapter: ConcatAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build())

    /** Asked for the next page when the last row comes on screen (LastItemAttachListener). */
    @JvmField
    val loadMoreController = LoadMoreController()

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

    private val loadEvents = MutableSharedFlow<Toggleable?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The footer's load state each time it is set or a page of content joins the list. */
    val loadStates: SharedFlow<Toggleable?> get() = loadEvents

    /** Shows [state] in the load-state footer. */
    fun setLoadState(state: Toggleable) {
        footerAdapter?.loadState = state
        loadEvents.tryEmit(state)
    }

    /** Follows the pages that join the content adapter (reported on [loadStates]) until the caller is cancelled. */
    suspend fun collectPages() {
        val content = headerAdapter ?: return
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                loadEvents.tryEmit(footerAdapter?.loadState)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                loadEvents.tryEmit(footerAdapter?.loadState)
            }
        }
        content.registerAdapterDataObserver(observer)
        try {
            awaitCancellation()
        } finally {
            content.unregisterAdapterDataObserver(observer)
        }
    }

    /** The lists' names for [setLoadState]. */
    fun dispatch(state: Toggleable) = setLoadState(state)

    fun post(state: Toggleable) = setLoadState(state)
}
