/*
 * Passes the owner's host and current episode, with the start and end indexes, to
 * ContinuationHelper.updateItem.
 */
package com.zaldavik.drama

suspend fun syncRangeCoroutine(owner: DramaPlayerController, startIndex: Int, endIndex: Int) {
    val isRefresh = ContinuationHelper.refreshing
    val currentDrama = owner.currentEpisode
    ContinuationHelper.updateItem(owner.host, currentDrama, startIndex, endIndex)
}
