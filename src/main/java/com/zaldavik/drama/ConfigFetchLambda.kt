/*
 * Returns the feed model's first buffered result, or a wrapped default error when that is null.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class ConfigFetchLambda(private val source: FeedViewModel) : suspend (CoroutineScope) -> LoadResult {
	override suspend fun invoke(scope: CoroutineScope): LoadResult = source.pollFirstBuffer() ?: WrappedValue(ErrorInfo2.DEFAULT)
}
