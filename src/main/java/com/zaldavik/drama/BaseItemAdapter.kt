package com.zaldavik.drama

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of a single load-state row (loading or error) shown beside a list; it shows no row
 * while the list is idle or while [paused].
 */
abstract class BaseItemAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var paused = false

    var loadState: Toggleable? = null
        private set

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun bindLoadState(holder: VH, state: Toggleable?)

    abstract fun getItemLayoutId(): Int

    /** Whether [state] is shown as a row: while loading and after an error. */
    open fun displayAsItem(state: Toggleable?): Boolean = state is LoadingState || state is ErrorEvent

    fun notifyState(state: Toggleable) {
        val shownBefore = itemCount == 1
        loadState = state
        val shownNow = itemCount == 1
        when {
            shownBefore && !shownNow -> notifyItemRemoved(0)
            !shownBefore && shownNow -> notifyItemInserted(0)
            shownBefore && shownNow -> notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int = if (!paused && displayAsItem(loadState)) 1 else 0

    override fun getItemViewType(position: Int): Int = getItemLayoutId()

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindLoadState(holder, loadState)
    }
}
