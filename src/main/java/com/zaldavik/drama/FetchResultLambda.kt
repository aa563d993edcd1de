/*
 * Returns the view model's pending fetch, or a DISCONNECTED error wrapper when that fetch is null.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class FetchResultLambda(val data: FeedViewModel) {

    suspend operator fun invoke(scope: CoroutineScope): LoadResult {
        return data.pendingFetch()
            ?: WrappedValue(ErrorInfo2.DISCONNECTED)
    }
}
