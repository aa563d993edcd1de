/*
 * Returns the view model's second-buffer result, or a WrappedValue holding ErrorInfo2.DEFAULT when
 * the poll yields null; the scope argument is not used.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class ResultLoadLambda(val source: FeedViewModel) : suspend (CoroutineScope) -> LoadResult {

    override suspend operator fun invoke(scope: CoroutineScope): LoadResult {
        return source.pollSecondBuffer() ?: WrappedValue(ErrorInfo2.DEFAULT)
    }
}
