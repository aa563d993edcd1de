/*
 * Adapter that shows at most one row, at position 0, for the current load state. setState compares
 * the old and new visibility to send the matching remove, insert or change notification before
 * storing the state. It then passes the new state to every listener. Subclasses supply the view
 * holder and bind it to the current state, and by default only LoadingState and ErrorEvent are
 * visible.
 */
package com.zaldavik.drama

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class StateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), Marker6 {

    private var state: Toggleable = NoneLoadState.NONE
    private var recyclerView: RecyclerView? = null
    val listeners = ArrayList<Any?>(0)

    fun setState(y: Toggleable) {
        // An equal state returns early, so neither a notification nor a listener call fires.
        if (state == y) {
            return
        }
        val wasVisible = isVisibleState(state)
        val isVisible = isVisibleState(y)
        if (wasVisible && !isVisible) {
            notifyItemRemoved(0)
        } else if (isVisible && !wasVisible) {
            notifyItemInserted(0)
        } else if (wasVisible && isVisible) {
            notifyItemChanged(0)
        }
        state = y
        // Each entry must be a function taking a Toggleable, or the cast below fails when the
        // state changes.
        for (listener in listeners) {
            (listener as Function1<Toggleable, Unit>).invoke(y)
        }
    }

    // The adapter shows a single row only while the state is visible.
    final override fun getItemCount(): Int {
        return if (isVisibleState(state)) 1 else 0
    }

    final override fun getItemViewType(position: Int): Int {
        return defaultViewType()
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindState(holder, state)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createItemViewHolder(parent)
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    open fun defaultViewType(): Int {
        return 0
    }

    abstract fun createItemViewHolder(parent: ViewGroup): VH
    abstract fun bindState(holder: VH, state: Toggleable?)
    open fun isVisibleState(y: Toggleable): Boolean {
        return y is LoadingState || y is ErrorEvent
    }
}
