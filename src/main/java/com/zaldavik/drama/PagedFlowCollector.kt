package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PagedFlowCollector(
    val downstream: FlowCollector<Any?>,
    val source: FeedViewModel,
    val scope: CoroutineScope,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode != 0) {
            val apiResult = value as ApiResult<SectionConfig?>
            val result = if (!apiResult.isSuccess()) {
                WrappedValue(
                    ErrorInfo2(
                        code = try { apiResult.getCode().toInt() } catch (e: Throwable) { -100 },
                        message = apiResult.getMessage(),
                        1
                    )
                )
            } else {
                val data = apiResult.getData()
                val hasMore = if (data != null) data.enabled else false
                val state = source.state
                state.count++
                val sections = data?.sections
                val items = mutableListOf<ItemDto>()
                if (sections != null) {
                    val mapped = sections.map { ItemConverter.buildAdRecord(it, null) }
                    items.addAll(source.excludeKnown(BaseFeedViewModel.filterEnabled(mapped)))
                }
                val ioScope = newIoScope()
                ioScope.persistItems(items)
                val excluded = source.fetchWithTimeout(items)
                var wrapped: Any? = null
                if (!excluded.isNullOrEmpty()) {
                    val b = hasMore
                    wrapped = TaggedValue2(excluded, b)
                } else {
                    wrapped = TaggedValue2(kotlin.collections.mutableListOf<ItemDto?>(), false)
                }
                wrapped
            }
            downstream.emit(result)
        } else {
            val apiResult = value as ApiResult<SectionConfig?>
            val result = if (!apiResult.isSuccess()) {
                WrappedValue(
                    ErrorInfo2(
                        code = try { apiResult.getCode().toInt() } catch (e: Throwable) { -100 },
                        message = apiResult.getMessage(),
                        1
                    )
                )
            } else {
                val data = apiResult.getData()
                val sections = data?.sections
                val items = mutableListOf<ItemDto>()
                if (sections != null) {
                    val mapped = sections.map { ItemConverter.buildAdRecord(it, null) }
                    items.addAll(source.excludeKnown(BaseFeedViewModel.filterEnabled(mapped)))
                }
                val ioScope = newIoScope()
                ioScope.persistItems(items)
                val excluded = source.fetchWithTimeout(items)
                var wrapped: Any? = null
                if (!excluded.isNullOrEmpty()) {
                    wrapped = TaggedValue2(excluded, false)
                } else {
                    wrapped = TaggedValue2(kotlin.collections.mutableListOf<ItemDto?>(), false)
                }
                wrapped
            }
            downstream.emit(result)
        }
    }
}
