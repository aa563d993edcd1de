/*
 * Returns the view model's first buffered result, or an UNKNOWN error when there is none.
 */
package com.zaldavik.drama

suspend fun loadResultCoroutine(viewModel: FeedViewModel): LoadResult? {
    return viewModel.pollFirstBuffer() ?: WrappedValue(ErrorInfo2.UNKNOWN)
}
