package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** LoadPipeline's parsed responses from [upstream], collected in [scope]: each value passes on as it is. */
class ScopedFlowSource(
    private val upstream: Flow<*>,
    private val scope: CoroutineScope,
    private val mode: Int
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect(collector)
    }
}
