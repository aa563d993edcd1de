package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Both parts are requested concurrently and merged once both have arrived.
suspend fun CoroutineScope.parallelLoad(owner: QueueRepository): Any? {
    if (!StartupTracker.isEnabled) {
        return WrappedValue(ErrorInfo2.DISABLED)
    }
    val first = async { PrimaryLoadCoroutine(owner).run() }
    val rest = async { FetchResultOrDefault(owner).fetch() }
    val r1 = first.await() as LoadResult
    val r2 = rest.await() as LoadResult
    return owner.refreshQueue(r1, r2)
}
