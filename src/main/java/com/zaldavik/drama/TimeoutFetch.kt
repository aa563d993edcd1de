package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the result for [key], falling back to an unknown error when no result
 * arrives within five seconds.
 */
class TimeoutFetch constructor(private val loader: FeedRepository, 
    private val key: String
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): LoadResult {
        return withTimeoutOrNull(5000L) { ResultLoader(loader, key).load() }
            ?: WrappedValue(ErrorInfo2.UNKNOWN)
    }
}
