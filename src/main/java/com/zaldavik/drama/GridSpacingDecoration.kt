/*
 * Gives RecyclerView items in a GridLayoutManager offsets that split a spacing value across spans.
 * getItemOffsets gets each item's span index from the layout manager's SpanSizeLookup. For
 * vertical grids it writes left and right offsets, and for horizontal grids it writes top and
 * bottom. The companion helper maps a flat adapter position to the ConcatAdapter child that owns
 * it.
 */
package com.zaldavik.drama

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    companion object {
        // Returns the sub-adapter of the ConcatAdapter that holds the given position
        @JvmStatic
        fun findAdapterForPosition(
            concatAdapter: ConcatAdapter,
            position: Int,
        ): RecyclerView.Adapter<*>? {
            // Walks the child adapters in order, adding up their item counts. With counts 2 and 5,
            // position 3 falls in the second adapter because 2 <= 3 < 7, and a position of 7 or
            // more returns null.
            var currentPos = 0
            for (adapter in concatAdapter.adapters) {
                val itemCount = adapter.itemCount
                if (position < currentPos + itemCount) {
                    return adapter
                }
                currentPos += itemCount
            }
            return null
        }
    }

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val spacingVertical = 0
        val layoutParams = view.layoutParams
        // Views whose params are not grid layout params get no offsets written, so rect keeps
        // whatever it held.
        if (layoutParams !is GridLayoutManager.LayoutParams) return

        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount

        val spanSizeLookup = layoutManager.spanSizeLookup

        val totalItems = state.itemCount

        val currentPosition = parent.getChildAdapterPosition(view)

        // Skip decoration for invalid positions
        if (currentPosition == RecyclerView.NO_POSITION || totalItems == 0) return

        // The span index runs from 0 to spanCount - 1 and gives the item's column in a vertical
        // grid or its row in a horizontal one.
        val spanIndex = spanSizeLookup.getSpanIndex(currentPosition, spanCount)

        // Look up the last item as well
        val cachedPosition = state.itemCount - 1
        val lastCachedPosition = spanSizeLookup.getSpanIndex(cachedPosition, spanCount)

        // Whether this item and the next one come from the same sub-adapter
        val adapter = parent.adapter
        // The currentPosition < itemCount - 1 check keeps currentPosition + 1 inside the adapter
        // before both positions are looked up.
        val isChannelAdapter = adapter is ConcatAdapter &&
                currentPosition < adapter.itemCount - 1 &&
                findAdapterForPosition(
                    adapter,
                    currentPosition,
                ) == findAdapterForPosition(adapter, currentPosition + 1)

        val effectiveVerticalSpacing = when {
            layoutManager.orientation == RecyclerView.VERTICAL -> spacingVertical
            else -> spacingVertical
        }

        // Apply appropriate spacing based on orientation
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            // Vertical layout spacing (grid with columns)
            val avgSpacing = effectiveVerticalSpacing
            // With spacing s, spanCount 3 and spanIndex 1, integer math gives left = s - s/3 and
            // right = 4s/3.
            val left = avgSpacing - (avgSpacing * spanIndex / spanCount)
            val right = (avgSpacing * (spanIndex + spanCount)) / spanCount
            rect.left = left
            rect.right = right

            rect.top = 0
            rect.bottom = 0
        } else {
            // Horizontal layout spacing (for horizontal grids)
            rect.bottom = spacingVertical
            // The first span (index 0) gets the full spacing on top, and later spans get
            // proportionally less.
            rect.top = effectiveVerticalSpacing - effectiveVerticalSpacing * spanIndex / spanCount
            rect.left = 0
            rect.right = 0
        }
    }


}
