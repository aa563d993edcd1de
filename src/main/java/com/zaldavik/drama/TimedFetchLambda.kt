package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun runTimedFetch(source: FetchSource, key: String, callback: (BaseResult) -> Unit) {
    if (!AppContextProvider.hasAnyAccess()) {
        callback.invoke(BusinessResult(ErrorInfo2.NO_ACCESS))
        return
    }
    // the fetch block is a compiled suspend lambda class
    @Suppress("UNCHECKED_CAST")
    val r = withTimeoutOrNull(
        10000L,
        FlowCollectingLambda2(source, key, null) as suspend CoroutineScope.() -> BaseResult?
    ) ?: BusinessResult(ErrorInfo2.TIMEOUT)
    callback.invoke(r)
}
