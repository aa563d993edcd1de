package com.zaldavik.drama

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Footer of a paged list: one row that shows the load state (loading, error, end of list, or
 * more to load) and asks for the next page when it comes into view with more to load.
 */
abstract class BaseLoadStateAdapter<T : Toggleable, VH : RecyclerView.ViewHolder>(
    val isForViewType: Boolean = false,
) : RecyclerView.Adapter<VH>() {

    /** Asked for the next page. */
    @JvmField
    var connectionPool: ConnectionPool? = null

    var loadState: T? = null
        set(value) {
            val shown = field != null
            field = value
            when {
                shown && value != null -> notifyItemChanged(0)
                shown -> notifyItemRemoved(0)
                value != null -> notifyItemInserted(0)
            }
        }

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, state: T)

    /** Called when the footer is shown: loads the next page while there is more to load. */
    fun onHolderAttached() {
        val state = loadState
        if (state is NotLoadingState && !state.enabled) {
            connectionPool?.refresh()
        }
    }

    final override fun getItemCount(): Int = if (loadState != null) 1 else 0

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        loadState?.let { onBindViewHolder(holder, it) }
    }
}
