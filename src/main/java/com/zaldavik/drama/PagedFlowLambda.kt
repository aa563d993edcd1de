package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Second stage of the content search: each API answer of [upstream] goes through the search's
 * FilteringCollector (mode 2), which turns it into the LoadResult of the page.
 */
class PagedFlowLambda(
    private val upstream: Flow<*>,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
    private val repository: StateHolder,
    private val scope: CoroutineScope,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any>).collect(
            FilteringCollector(collector as FlowCollector<Any>, query, page, pageSize, repository, scope)
        )
    }
}
