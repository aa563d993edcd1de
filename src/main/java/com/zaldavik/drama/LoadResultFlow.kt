package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Second stage of a selection load: each API answer of [upstream] goes through the
 * FilteringCollector of that load (mode 1), which turns it into the LoadResult of the page.
 */
class LoadResultFlow(
    private val upstream: Flow<*>,
    private val tag: String,
    private val key: String,
    private val mode: Int,
    private val page: Int,
    private val pageSize: Int,
    private val repository: StateHolder,
    private val scope: CoroutineScope,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any>).collect(
            FilteringCollector(collector as FlowCollector<Any>, tag, key, mode, page, pageSize, repository, scope)
        )
    }
}
