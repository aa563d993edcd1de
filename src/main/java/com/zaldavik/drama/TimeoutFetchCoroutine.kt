package com.zaldavik.drama

import kotlinx.coroutines.withTimeout

suspend fun FeedViewModel.fetchWithTimeout(onResult: ResultObserver): Any? {
    val result = withTimeout(10_000L) {
        performFetch()
    }
    val wrapped = result ?: WrappedValue(ErrorInfo2.TIMEOUT)
    return handleResult(wrapped, onResult)
}
