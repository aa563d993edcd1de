/*
 * Turns vertical scroll steps into load requests: a step larger than an eighth of the threshold
 * asks the fragment's view model to load in that direction, and every step updates the toolbar
 * alpha.
 */
package com.zaldavik.drama

import androidx.recyclerview.widget.RecyclerView

class ScrollDirectionListener(
    private val threshold: Int,
    private val holder: BaseListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // Integer division: a threshold of 80 gives 10, so only a dy of 11 or more, or -11 or
        // less, triggers a load.
        val threshold = this.threshold / 8
        if (Math.abs(dy) > threshold) {
            val direction = when {
                dy > 0 -> ScrollDirection.DOWN
                dy < 0 -> ScrollDirection.UP
                else -> ScrollDirection.NONE
            }
            val vm = holder.viewModel
            vm.submitLoad(direction)
        }
        holder.updateToolbarAlpha(dy)
    }
}
