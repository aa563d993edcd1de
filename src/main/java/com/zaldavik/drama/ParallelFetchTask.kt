/*
 * Runs a cache load and a config fetch concurrently, then passes both results, the refresh flag
 * and the callback to CrashLogHelper.fetchNextItems.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelFetchTask(
    private val vm: FeedViewModel,
    private val isRefreshRequest: Boolean,
    private val onResult: (List<DramaSummary>) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val cacheDeferred = scope.async { ResultLoadLambda(vm)(this) }
        val fetchDeferred = scope.async { ConfigFetchLambda(vm)(this) }
        // Both tasks are started before either is awaited, so they overlap.
        val loadResult = cacheDeferred.await()
        val fetchResult = fetchDeferred.await()
        return CrashLogHelper.fetchNextItems(vm, isRefreshRequest, loadResult, fetchResult, onResult)
    }
}
