/*
 * Reports through the callback exactly once: NO_ACCESS, the merged result, or TIMEOUT after 10
 * seconds.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

suspend fun runTimedFetch(source: FeedRepository, key: String, callback: (LoadResult) -> Unit) {
    if (!AppContextProvider.hasAnyAccess()) {
        callback.invoke(WrappedValue(ErrorInfo2.NO_ACCESS))
        return
    }
    // A null from mergeFeedResults is also reported as TIMEOUT.
    val r = withTimeoutOrNull(10000L) { mergeFeedResults(source, key) } ?: WrappedValue(ErrorInfo2.TIMEOUT)
    callback.invoke(r)
}
