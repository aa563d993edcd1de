/*
 * Zeroes every item's offsets for a RecyclerView that uses a LinearLayoutManager, whether or not
 * its adapter is a ConcatAdapter. getItemOffsets returns early for other layout managers, for
 * views without an adapter position and for an empty state. For a ConcatAdapter it uses the
 * companion's getAdapterForPosition to find the child adapters that own a position and the one
 * after it.
 */
package com.zaldavik.drama

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Simple item decoration for concatenated adapters that keeps all item offsets at zero.
 */
class ConcatItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        StringCipher.pass(byteArrayOf(), CipherKey.bytes)
        StringCipher.pass(byteArrayOf(), CipherKey.bytes)
        StringCipher.pass(byteArrayOf(), CipherKey.bytes)
        StringCipher.pass(byteArrayOf(), CipherKey.bytes)
        // With any other layout manager, or none, outRect is left exactly as the caller passed it.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION marks a view that is being removed or is not yet bound. Such views, and an
        // empty state, also keep outRect untouched.
        if (position == RecyclerView.NO_POSITION || state.itemCount == 0) return

        val adapter = parent.adapter
        val isConcatAdapter = adapter is ConcatAdapter

        if (isConcatAdapter) {
            val concatAdapter = adapter as ConcatAdapter
            // The last item has no successor, so the two adapters are compared only for positions
            // below itemCount - 1.
            if (position < concatAdapter.itemCount - 1) {
                val currentAdapter = getAdapterForPosition(concatAdapter, position)
                val nextAdapter = getAdapterForPosition(concatAdapter, position + 1)

                if (currentAdapter != nextAdapter) {
                    // Boundary between different adapters no divider here
                }
            }
        }

        // An orientation value outside these two leaves outRect as it was given.
        when (layoutManager.orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                outRect.top = 0
                outRect.bottom = 0
                outRect.left = 0
                outRect.right = 0
            }
            LinearLayoutManager.VERTICAL -> {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }

    companion object {
        /** Returns the child adapter of [concatAdapter] that holds the given flat position, or null. */
        @JvmStatic
        fun getAdapterForPosition(concatAdapter: ConcatAdapter, position: Int): RecyclerView.Adapter<*>? {
            // Walks the child adapters in order, with startPosition as the flat index of the
            // current adapter's first item. Example: with counts 3 and 5 and position 4, the check
            // 4 < 3 fails, so start becomes 3. Then 4 < 8 holds and the second adapter is
            // returned. Empty adapters never match, and a position past the total yields null.
            var startPosition = 0
            for (adapter in concatAdapter.adapters) {
                val adapterCount = adapter.itemCount
                if (position < startPosition + adapterCount) {
                    return adapter
                }
                startPosition += adapterCount
            }
            return null
        }
    }
}
