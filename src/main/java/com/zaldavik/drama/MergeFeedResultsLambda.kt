/*
 * Runs the two repository page loads in parallel inside one scope and waits for both. It then
 * folds their outcomes into a single LoadResult: a combined error, an empty-feed error, or the
 * merged list with a flag saying whether any page succeeded.
 */
package com.zaldavik.drama

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Loads both feed pages concurrently and merges them into one result.
 * An error from either page wins; an empty merged list is reported as an empty-feed error.
 */
suspend fun mergeFeedResults(repository: FeedRepository, type: String): LoadResult {
    // If either async block throws instead of returning a failed LoadResult, the scope cancels the
    // other block and rethrows.
    return coroutineScope {
        val vipD = async { repository.fetchCombinedFeedPage(type) }
        val freeD = async { repository.fetchFreeDramasPage(type) }
        val vipResult: LoadResult = vipD.await()
        val freeResult: LoadResult = freeD.await()
        val hasData = vipResult.isSuccess || freeResult.isSuccess

        val vipError = vipResult.getThrowableOrNull()
        val freeError = freeResult.getThrowableOrNull()

        val mergedError = mergeErrors(vipError, freeError)

        // A failed page contributes an empty list, so the other page's items still reach the
        // merge.
        val vipList = vipResult.getOrNull() ?: emptyList<DramaSummary>()
        val freeList = freeResult.getOrNull() ?: emptyList<DramaSummary>()

        val merged = ListUtils.merge(vipList, freeList)

        // Errors are checked before emptiness. Whenever mergeErrors yields non-null, the merged
        // items are dropped, even if one page returned items.
        if (mergedError != null) {
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            WrappedValue(mergedError)
        } else if (merged.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            WrappedValue(ErrorInfo2.EMPTY)
        } else {
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
            TaggedValue2(merged.toMutableList(), hasData)
        }
    }
}
