/*
 * Suspending wrapper that calls ContinuationHelper.updateItem for one drama item and episode,
 * passing zeros as the last two arguments.
 */
package com.zaldavik.drama

class SyncLambda(
    private val dramaItem: DramaSummary,
    private val episodeNumber: Int,
) {
    suspend fun invokeSuspend() {
        ContinuationHelper.updateItem(dramaItem, episodeNumber, 0, 0)
    }
}
