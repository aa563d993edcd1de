/*
 * Runs one feed lookup for cacheKey and hands exactly one LoadResult to callback. Without any
 * access the lookup is skipped; otherwise StartupTracker.isEnabled chooses resolveFlow over
 * mergeFeedResults, each capped at 10 seconds, with a timeout turned into UNKNOWN.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class SearchJobRunner(
    private val source: FeedRepository,
    private val cacheKey: String,
    private val notifyImmediately: Boolean,
    private val callback: (LoadResult) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = if (!AppContextProvider.hasAnyAccess()) {
            WrappedValue(ErrorInfo2.NO_ACCESS)
        } else if (!StartupTracker.isEnabled) {
             withTimeoutOrNull(10000) { mergeFeedResults(source, cacheKey) } ?: WrappedValue(ErrorInfo2.UNKNOWN)
        } else {
             withTimeoutOrNull(10000) { resolveFlow(source, cacheKey) } ?: WrappedValue(ErrorInfo2.UNKNOWN)
        }

        // With notifyImmediately set, the first result is delivered as is, even if it is an error
        // or an empty list.
        if (notifyImmediately) {
            callback(result)
            return
        }

        // A null payload counts as success and is passed through, so only a WrappedValue or an
        // empty list goes on to the retry.
        if (result !is WrappedValue) {
             val l = ListUnwrapper.extractPayload(result) as List<*>?
             if (l == null || !l.isEmpty()) {
                  callback(result)
                  return
             }
        }

        // A failed or empty result is retried against the merged feed
        val merged = withTimeoutOrNull(10000) { mergeFeedResults(source, cacheKey) } ?: WrappedValue(ErrorInfo2.UNKNOWN)
        callback(merged)
    }
}
