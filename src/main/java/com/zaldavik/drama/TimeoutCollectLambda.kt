/*
 * Runs ItemsFlowLambda over items with a 5000 ms limit. If it takes longer, withTimeout throws
 * TimeoutCancellationException instead of returning a value.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class TimeoutCollectLambda(val repository: QueueRepository, val items: ArrayList<Any?>) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        withTimeout(5000L, ItemsFlowLambda(items) as suspend CoroutineScope.() -> Any?)

}
