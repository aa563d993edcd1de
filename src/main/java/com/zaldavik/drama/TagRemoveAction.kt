package com.zaldavik.drama

import androidx.recyclerview.widget.RecyclerView
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity

/** The search results' paging: when the last row of [rows] comes into view, the next page of [activity]'s search loads (while there is one and none is loading). */
class TagRemoveAction(
    private val rows: TagChipAdapter,
    private val activity: MashadActivity,
    private val kind: Int
) : ItemListener {
    override fun onLastItemAttached(holder: RecyclerView.ViewHolder) {
        val state = activity.searchViewModel.searchState
        if (rows.items.isEmpty() || state.reachedEnd || state.loadJob != null) return
        activity.search(true)
    }
}
