package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream through the ShortPlayCollector2 variants that IndexedFlow does not reach:
 * mode 0 takes the item list out of a parsed result, mode 1 falls back to the first matching
 * remote entry when the upstream found none.
 */
class FlowWrapper(private val upstream: Flow<*>, private val mode: Int) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect(ShortPlayCollector2(collector, if (mode == 0) 12 else 16))
    }
}
