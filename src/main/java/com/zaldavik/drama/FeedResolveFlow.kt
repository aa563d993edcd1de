package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Turns the parsed section response of [upstream] into a LoadResult through [ResultFlow]. */
class FeedResolveFlow(
    private val upstream: Flow<*>,
    private val source: FeedRepository,
    private val tag: String,
    private val scope: CoroutineScope,
    private val mode: Int
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect(ResultFlow(collector, source, tag, scope, mode))
    }
}
