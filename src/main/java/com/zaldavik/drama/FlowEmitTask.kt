/*
 * Requests one StartupTracker result with the resolved language and fixed arguments, then emits it
 * unchanged to the collector.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

internal class FlowEmitTask {
    suspend fun run(collector: FlowCollector<Any?>) {
        val result = StartupTracker.sendRequestWithoutExtra(
            4,
            CurrentUserId.resolveLanguage(),
            1,
            10
        )
        collector.emit(result)
    }
}
