/*
 * Runs KeyedListLoader for the query with a five-second limit and returns
 * WrappedValue(ErrorInfo2.TIMEOUT) if the limit expires first.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

internal object TimeoutLoader {

	suspend fun load(source: FeedRepository, query: String): LoadResult {
		val result = withTimeoutOrNull(5000L) {
			KeyedListLoader(source, query).load() as LoadResult
		}
		return result ?: WrappedValue(ErrorInfo2.TIMEOUT)
	}
}
