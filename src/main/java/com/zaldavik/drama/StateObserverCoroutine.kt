/*
 * Collects the detail view model's state flow into an EventCollector2.
 */
package com.zaldavik.drama

internal suspend fun observeState(holder: DramaPlayerFragment5) {
    holder.detailViewModel.state.collect(
        EventCollector2(holder, 1)
    )
}
