/*
 * Collects the items for the owner, giving up after three seconds.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class ScheduledBatchTask(
    val owner: StateHolder,
    val items: ArrayList<Any?>
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? {
        // Throws TimeoutCancellationException past 3000 ms.
        return withTimeout(3000L) { ListFlowCollector(owner, items).collect() }
    }
}
