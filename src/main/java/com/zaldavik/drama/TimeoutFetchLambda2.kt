package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

/**
 * If loading takes longer than 5000 ms it is cancelled, and the result is a timeout failure.
 */
suspend fun timeoutFetchLambda(owner: ErrorFlowOwner, list: ArrayList<*>): LoadResult =
    ((withTimeoutOrNull((5000L)) { PageListLoader(owner, list as ArrayList<Any?>).load() as LoadResult }) ?: (WrappedValue(ErrorInfo2.TIMEOUT)))
