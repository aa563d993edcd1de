/*
 * Turns each upstream ApiResult into either a WrappedValue holding an ErrorInfo2, or a
 * TaggedValue2 pairing a filtered DramaSummary list with a flag, and forwards it to downstream. On
 * success, sections are mapped through AdWebBridge.buildAdRecord, filtered by
 * StateHolder.filterEnabled and then source.excludeKnown, handed to persistItems on a fresh IO
 * scope, and passed to source.fetchWithTimeout. The two mode branches differ in two ways. A
 * nonzero mode increments source.state.count and uses SectionConfig.enabled as the flag, while
 * mode 0 always uses false.
 */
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
            // The cast throws ClassCastException if upstream emits anything other than ApiResult.
            val apiResult = value as ApiResult
            val result = if (!apiResult.isSuccess) {
                // A code string that fails toInt, such as "abc", falls back to -100.
                WrappedValue(
                    ErrorInfo2(
                        code = try { apiResult.code.toInt() } catch (e: Throwable) { -100 },
                        message = apiResult.message,
                        1
                    )
                )
            } else {
                val data = apiResult.data as SectionConfig?
                val hasMore = if (data != null) data.enabled else false
                val state = source.state
                // The count goes up once per successful emission, before filtering, so even a page
                // with no items is counted.
                state.count++
                val sections = data?.sections
                val items = mutableListOf<DramaSummary>()
                if (sections != null) {
                    val mapped = sections.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
                    items.addAll(source.excludeKnown(StateHolder.filterEnabled(ArrayList(mapped))) as List<DramaSummary>)
                }
                val ioScope = newIoScope()
                // persistItems receives the filtered list, not the result of fetchWithTimeout
                // below.
                ioScope.persistItems(items)
                val excluded = source.fetchWithTimeout(items)
                var wrapped: Any? = null
                // A null or empty result emits an empty list with false. With enabled=true and
                // zero surviving items, the output is (empty, false).
                if (!excluded.isNullOrEmpty()) {
                    val b = hasMore
                    wrapped = TaggedValue2(excluded, b)
                } else {
                    wrapped = TaggedValue2(kotlin.collections.mutableListOf<DramaSummary?>(), false)
                }
                wrapped
            }
            downstream.emit(result)
        } else {
            val apiResult = value as ApiResult
            val result = if (!apiResult.isSuccess) {
                WrappedValue(
                    ErrorInfo2(
                        code = try { apiResult.code.toInt() } catch (e: Throwable) { -100 },
                        message = apiResult.message,
                        1
                    )
                )
            } else {
                val data = apiResult.data as SectionConfig?
                val sections = data?.sections
                val items = mutableListOf<DramaSummary>()
                if (sections != null) {
                    val mapped = sections.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
                    items.addAll(source.excludeKnown(StateHolder.filterEnabled(ArrayList(mapped))) as List<DramaSummary>)
                }
                val ioScope = newIoScope()
                ioScope.persistItems(items)
                val excluded = source.fetchWithTimeout(items)
                var wrapped: Any? = null
                if (!excluded.isNullOrEmpty()) {
                    // Mode 0 never signals more pages, even when items are present.
                    wrapped = TaggedValue2(excluded, false)
                } else {
                    wrapped = TaggedValue2(kotlin.collections.mutableListOf<DramaSummary?>(), false)
                }
                wrapped
            }
            downstream.emit(result)
        }
    }
}
