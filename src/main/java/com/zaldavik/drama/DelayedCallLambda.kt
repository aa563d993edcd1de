/*
 * Passes the stored start index, count and flags to ContinuationHelper.updateItem for the
 * controller's shortPlay.
 */
package com.zaldavik.drama

class DelayedCallLambda(
    private val controller: DetailPlaybackController,
    private val startIndex: Int,
    private val count: Int,
    private val flags: Int
) {
    suspend operator fun invoke() {
        // The cast throws if shortPlay is not a non-null DramaSummary.
        ContinuationHelper.updateItem(controller.shortPlay as DramaSummary, startIndex, count, flags)
    }
}
