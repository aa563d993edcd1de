/*
 * Tells a GridLayoutManager how many spans each item takes. It asks the recycler view's
 * ConcatAdapter which child adapter owns the position and maps that adapter's type to a fixed
 * width.
 */
package com.zaldavik.drama

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class ConcatSpanSizeLookup(val owner: GridPageFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter =
            owner.binding.recyclerView.adapter as? ConcatAdapter
        if (adapter != null) {
            if (0 <= position && position < adapter.getItemCount()) {
                return try {
                    // The pair holds the owning child adapter and the local index. Spans are
                    // relative: with 6 spans in a row, two ShortPlayAdapter2 items or three
                    // ItemAdapter3 items share it.
                    val pair = adapter.getWrappedAdapterAndPosition(position)
                    if (pair.first is ShortPlayAdapter2) {
                        3
                    } else if (pair.first is ItemAdapter3) {
                        2
                    } else if (pair.first is TextListItem || pair.first is ListRowAdapter) {
                        6
                    } else {
                        1
                    }
                } catch (unused: Exception) {
                    1
                }
            }
        }
        // Also reached when the adapter is not a ConcatAdapter or the position falls outside 0
        // until itemCount.
        return 1
    }
}
