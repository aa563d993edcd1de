package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Second stage of a page load: the parsed response from [upstream] goes through the collector of
 * the owner that asked for it, picked by mode, which turns it into a LoadResult for the screen.
 */
class ScopedFlowTransform(
    private val upstream: Flow<*>,
    private val owner: Any?,
    private val scope: CoroutineScope,
    private val mode: Int
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val downstream: FlowCollector<Any?> = when (mode) {
            0 -> FilteringCollector(collector as FlowCollector<Any>, owner as StateHolder, scope, 0) as FlowCollector<Any?>
            1 -> ResultMapCollector(collector as FlowCollector<Any>, owner as FeedLoader, scope, 1) as FlowCollector<Any?>
            10 -> FilteringCollector(collector as FlowCollector<Any>, owner as StateHolder, scope, 3) as FlowCollector<Any?>
            12 -> PagedFlowCollector(collector, owner as FeedViewModel, scope, 1)
            else -> FlowCollector { value -> collector.emit(toLoadResult(value)) }
        }
        (upstream as Flow<Any?>).collect(downstream)
    }

    // Owners without a collector of their own (page loader, ad requests) get the plain result.
    private fun toLoadResult(value: Any?): Any? {
        val result = value as? ApiResult ?: return value
        if (!result.isSuccess) {
            val code = try { result.code.toInt() } catch (e: Throwable) { -100 }
            return WrappedValue(ErrorInfo2(code, result.message, 1))
        }
        return TaggedValue2(result.data, false)
    }
}
