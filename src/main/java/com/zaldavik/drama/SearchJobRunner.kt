package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

class SearchJobRunner(
    private val source: FeedRepository,
    private val cacheKey: String,
    private val notifyImmediately: Boolean,
    private val callback: SearchCallback
) {
    suspend fun run() {
        val result = if (!AppContextProvider.hasAnyAccess()) {
            LoadResult.Failure(ErrorInfo.NO_ACCESS)
        } else if (!StartupTracker.isEnabled()) {
             withTimeoutOrNull(10000) { mergeFeedResults(source, cacheKey) } ?: LoadResult.Failure(ErrorInfo.UNKNOWN)
        } else {
             withTimeoutOrNull(10000) { resolveFlow(source, cacheKey) } ?: LoadResult.Failure(ErrorInfo.UNKNOWN)
        }

        if (notifyImmediately) {
            callback(result)
            return
        }

        if (result !is LoadResult.Failure) {
             val l = ListUnwrapper.extractPayload(result)
             if (l == null || !l.isEmpty()) {
                  callback(result)
                  return
             }
        }

        // A failed or empty result is retried against the merged feed
        val merged = withTimeoutOrNull(10000) { mergeFeedResults(source, cacheKey) } ?: LoadResult.Failure(ErrorInfo.UNKNOWN)
        callback(merged)
    }
}
