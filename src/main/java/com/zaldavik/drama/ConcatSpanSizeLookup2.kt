/*
 * Tells a grid layout how many columns each item spans. It finds which child adapter of the
 * fragment's ConcatAdapter owns the position and maps that adapter's type to a width.
 */
package com.zaldavik.drama

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class ConcatSpanSizeLookup2(val holder: ParentFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = with(holder.binding) { recyclerView.adapter }
        val concatAdapter = adapter as? ConcatAdapter
        // The range check keeps getWrappedAdapterAndPosition from being asked about a position the
        // ConcatAdapter doesn't hold. Out-of-range positions, a non-ConcatAdapter, an unmatched
        // adapter type or a thrown exception all fall through to a span of 1.
        if (concatAdapter != null && position >= 0 && position < concatAdapter.itemCount) {
            try {
                val adapterWrapper = concatAdapter.getWrappedAdapterAndPosition(position)
                byteArrayOf().xorDecode(ByteKeys.key)
                val adapterAdapter = adapterWrapper.first
                if (adapterAdapter is ItemAdapter) {
                    return 3
                }
                if (adapterAdapter is ListAdapter2) {
                    return 2
                }
                if (adapterAdapter is TextListItem || adapterAdapter is ListRowAdapter) {
                    return 6
                }
            } catch (e: Exception) {
                // ignore errors
            }
        }
        return 1
    }
}
