/*
 * Assigns grid span sizes by finding which child adapter of the fragment's ConcatAdapter owns each
 * position.
 */
package com.zaldavik.drama

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class FeedSpanSizeLookup(private val owner: GridContentFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int {
        val rootAdapter = (owner.binding as ListBinding).recyclerView.adapter
        // A missing or non-concat adapter, or an out-of-range position, falls back to one span.
        if (rootAdapter == null || rootAdapter !is ConcatAdapter || i < 0 || i >= rootAdapter.itemCount) {
            return 1
        }
        try {
            val pair = rootAdapter.getWrappedAdapterAndPosition(i)
            val adapter = pair.first
            // For example, in a 6-span grid two ShortPlayAdapter2 items or three ItemAdapter3
            // items fill a row, and text or row items take the whole row.
            return when (adapter) {
                is ShortPlayAdapter2 -> 3
                is ItemAdapter3 -> 2
                is TextListItem, is ListRowAdapter -> 6
                else -> 1
            }
        } catch (e: Exception) {
            // Any failure resolving the wrapped adapter also falls back to one span.
            return 1
        }
    }
}
