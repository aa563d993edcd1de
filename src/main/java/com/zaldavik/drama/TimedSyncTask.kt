/*
 * Collects items through a ListFlowCollector, throwing TimeoutCancellationException if collection
 * exceeds 3000 milliseconds.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeout

class TimedSyncTask(val state: StateHolder, val items: ArrayList<Any?>) {
    suspend fun execute(): Any? {
        return withTimeout(3000) { ListFlowCollector(state, items).collect() }
    }
}
