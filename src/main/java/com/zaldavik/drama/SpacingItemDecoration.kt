/*
 * Sets RecyclerView item offsets for linear and grid layouts. getItemOffsets builds a GridItemInfo
 * for the child, checks whether the next item inside a ConcatAdapter comes from another wrapped
 * adapter, then calls applySpacingOffsets for the cross axis and applyEdgeOffsets for the scroll
 * axis. Vertical layouts pass the start flags to the cross axis and the end flags to the scroll
 * axis; horizontal layouts swap the two pairs.
 */
package com.zaldavik.drama

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Bits 0x08, 0x10, 0x20 and 0x40 of flags switch on the four edge and spacing options.
class SpacingItemDecoration(
    val spacing: Int,
    // Spacing between spans (columns when vertical, rows when horizontal).
    val spanCount: Int,
    flags: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * For example, flags 0x18 turns on both edge options and neither spacing option; other bits
     * are ignored.
     */
    val includeStartEdge: Boolean = (flags and 0x08) != 0
    val includeEndEdge: Boolean = (flags and 0x10) != 0
    val includeStartSpacing: Boolean = (flags and 0x20) != 0
    val includeEndSpacing: Boolean = (flags and 0x40) != 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views not yet bound to an adapter position, or an empty state, leave outRect untouched.
        if (position != RecyclerView.NO_POSITION && state.itemCount != 0) {
            // GridLayoutManager extends LinearLayoutManager, so both pass; any other layout
            // manager gets no offsets.
            val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

            val isVertical = layoutManager.orientation == RecyclerView.VERTICAL
            val adapterItemCount = parent.adapter?.itemCount ?: 0

            val itemInfo = if (layoutManager is GridLayoutManager) {
                val gridSpanCount = layoutManager.spanCount
                val params =
                    view.layoutParams as GridLayoutManager.LayoutParams
                val spanIndex = params.spanIndex
                val spanSize = params.spanSize

                // When the position or the state's item count runs past the adapter's count, row
                // lookups are skipped: the item counts as the last row, and as the first row only
                // at position 0.
                if (position >= adapterItemCount || state.itemCount - 1 >= adapterItemCount) {
                    GridItemInfo(
                        gridSpanCount,
                        position == 0,
                        spanIndex,
                        true,
                        spanSize
                    )
                } else {
                    var rowIndex: Int
                    var lastItemRowIndex: Int
                    try {
                        // The span group index is the row number, e.g. with 3 spans of size 1,
                        // position 4 is in row 1.
                        rowIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(
                            position,
                            gridSpanCount
                        )
                        lastItemRowIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(
                            state.itemCount - 1,
                            gridSpanCount
                        )
                    } catch (e: Exception) {
                        // Fall back to treating every item as its own row.
                        lastItemRowIndex = state.itemCount - 1
                        rowIndex = position
                    }

                    GridItemInfo(
                        gridSpanCount,
                        rowIndex == 0,
                        spanIndex,
                        rowIndex == lastItemRowIndex,
                        spanSize
                    )
                }
            } else {
                // A linear list is treated as a one-span grid where each item is its own row.
                val isListFirst = position == 0
                val isListLast = position == state.itemCount - 1
                GridItemInfo(1, isListFirst, 0, isListLast, 1)
            }

            var isHasDifferentAdapter = false
            val concatAdapter = parent.adapter as? ConcatAdapter
            if (concatAdapter != null) {
                val concatItemCount = concatAdapter.itemCount
                // The final item has no next item to compare, so it keeps false.
                if (position >= 0 && position < concatItemCount - 1) {
                    try {
                        // The next item comes from another wrapped adapter.
                        isHasDifferentAdapter =
                            concatAdapter.getWrappedAdapterAndPosition(position).first !=
                                concatAdapter.getWrappedAdapterAndPosition(position + 1).first
                    } catch (e: IllegalArgumentException) {
                        // Keep the default.
                    }
                }
            }

            if (isVertical) {
                applySpacingOffsets(outRect, itemInfo, true, includeStartEdge, includeStartSpacing)
                applyEdgeOffsets(
                    outRect,
                    itemInfo,
                    true,
                    isHasDifferentAdapter,
                    includeEndEdge,
                    includeEndSpacing
                )
            } else {
                applySpacingOffsets(outRect, itemInfo, false, includeEndEdge, includeEndSpacing)
                applyEdgeOffsets(
                    outRect,
                    itemInfo,
                    false,
                    isHasDifferentAdapter,
                    includeStartEdge,
                    includeStartSpacing
                )
            }
        }
    }

    fun applyEdgeOffsets(
        outRect: Rect,
        info: GridItemInfo,
        vertical: Boolean,
        isHasDifferentAdapter: Boolean,
        includeStartSpacing: Boolean,
        includeEndSpacing: Boolean
    ) {
        // Example with spacing 8: a middle row gets top 0 and bottom 8, or bottom 0 when the next
        // item belongs to another adapter; the last row gets 8 at the end only if its end flag is
        // on.
        val startEdge = if (info.isFirstRow && includeStartSpacing) spacing else 0
        val endEdge = if (info.isLastRow) {
            if (includeEndSpacing) spacing else 0
        } else {
            if (isHasDifferentAdapter) 0 else spacing
        }
        if (vertical) {
            outRect.top = startEdge
            outRect.bottom = endEdge
        } else if (!vertical) {
            outRect.left = startEdge
            outRect.right = endEdge
        }
    }

    fun applySpacingOffsets(
        outRect: Rect,
        info: GridItemInfo,
        vertical: Boolean,
        includeStartSpacing: Boolean,
        includeEndSpacing: Boolean
    ) {
        // Clamping to 1 avoids dividing by zero when the span count is 0.
        val maxSpanCount = maxOf(info.spanCount, 1)
        val spacingStart: Int
        val spacingEnd: Int

        if (includeStartSpacing || includeEndSpacing) {
            // Here the spanCount field is the amount split across spans. With spanCount 12, 3 grid
            // spans, span index 1 and size 1, this branch gives 8 and 8, and the other branch
            // gives 4 and 4; integer division truncates.
            spacingStart = spanCount - (info.spanIndex * spanCount / maxSpanCount)
            spacingEnd = (info.spanIndex + info.spanSize) * spanCount / maxSpanCount
        } else {
            spacingStart = info.spanIndex * spanCount / maxSpanCount
            spacingEnd = spanCount - ((info.spanIndex + info.spanSize) * spanCount / maxSpanCount)
        }

        if (vertical) {
            outRect.left = spacingStart
            outRect.right = spacingEnd
        } else if (!vertical) {
            outRect.top = spacingStart
            outRect.bottom = spacingEnd
        }
    }
}
