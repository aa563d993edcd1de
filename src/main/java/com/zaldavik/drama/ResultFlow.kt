/*
 * Turns each ApiResult from an upstream flow into a LoadResult for the downstream collector. A
 * failed result is sent on as a WrappedValue around an ErrorInfo2 that carries the parsed code and
 * the message. A successful one first updates the shared FeedRepository state: its disabled flag
 * and its requestCount. It then maps the sections into records, filters them, and passes them to
 * the repository from AppContextProvider and then to refreshItems. Finally it emits either the
 * merged items or an empty-result error, once per upstream value.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Flow collector — converts ApiResponse to UI-facing state
class ResultFlow(
    val downstream: FlowCollector<Any?>,
    val source: FeedRepository,
    tag: String,
    val scope: CoroutineScope,
    val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Mode 0 and every other mode run the same steps. A value that is not an ApiResult makes the
     * cast throw ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val resp = value as ApiResult
                if (!resp.isSuccess) {
                    StringDecoder.decode(byteArrayOf(), Holder.key)
                    StringDecoder.decode(byteArrayOf(), Holder.key)
                    val savedCount = source.requestCount
                    StringDecoder.decode(byteArrayOf(), Holder.key)
                    // A code that is missing or not numeric becomes -100
                    val code = try { Integer.parseInt(resp.code) } catch (_: Throwable) { -100 }
                    // For example, code "404" gives ErrorInfo2(404, message, 1). On this failure
                    // path the FeedRepository state is not written.
                    downstream.emit(WrappedValue(ErrorInfo2(code, resp.message, 1)))
                    return
                }

                // A null data payload counts as not enabled, so disabled becomes true and records
                // stay empty.
                val coverUrl = resp.data as SectionConfig?
                source.disabled = !(coverUrl?.enabled ?: false)

                StringDecoder.decode(byteArrayOf(), Holder.key)
                StringDecoder.decode(byteArrayOf(), Holder.key)
                StringDecoder.decode(byteArrayOf(), Holder.key)
                val sectionsSize_i = coverUrl?.sections?.size

                StringDecoder.decode(byteArrayOf(), Holder.key)
                // requestCount grows by one only for successful responses, before any records are
                // built.
                source.requestCount = source.requestCount + 1

                var records: MutableList<Any?> = mutableListOf()

                // Records stay an empty list when data or its sections are null. Each section must
                // be a ParsedConfig or the cast throws.
                coverUrl?.let { cover ->
                    cover.sections?.let { rawSections ->
                        val mapped = rawSections.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
                        val enabled = StateHolder.filterEnabled(ArrayList(mapped))
                        records = enabled.toMutableList()
                    }
                }

                val dao = AppContextProvider.getRepository()
                // The filtered records reach the repository before refreshItems merges them.
                DramaJsonHelper.runOnIoDispatcher(dao, records)

                val merged = source.refreshItems(records)

                // A null merge result is reported as ErrorInfo2.EMPTY rather than as an empty
                // list.
                val outcome: LoadResult = if (merged != null) {
                    // The enabled flag is read from source.disabled after refreshItems has run, so
                    // any change that call makes shows here.
                    TaggedValue2(merged, !source.disabled)
                } else {
                    WrappedValue(ErrorInfo2.EMPTY)
                }
                downstream.emit(outcome)
            }
            else -> {
                // Step for step the same as the mode 0 branch.
                val resp = value as ApiResult
                if (!resp.isSuccess) {
                    StringDecoder.decode(byteArrayOf(), Holder.key)
                    StringDecoder.decode(byteArrayOf(), Holder.key)
                    val savedCount = source.requestCount
                    StringDecoder.decode(byteArrayOf(), Holder.key)
                    // A code that is missing or not numeric becomes -100
                    val code = try { Integer.parseInt(resp.code) } catch (_: Throwable) { -100 }
                    downstream.emit(WrappedValue(ErrorInfo2(code, resp.message, 1)))
                    return
                }

                val coverUrl = resp.data as SectionConfig?
                source.disabled = !(coverUrl?.enabled ?: false)

                StringDecoder.decode(byteArrayOf(), Holder.key)
                StringDecoder.decode(byteArrayOf(), Holder.key)
                StringDecoder.decode(byteArrayOf(), Holder.key)
                val sectionsSize_j = coverUrl?.sections?.size

                StringDecoder.decode(byteArrayOf(), Holder.key)
                source.requestCount = source.requestCount + 1

                var records: MutableList<Any?> = mutableListOf()

                coverUrl?.let { cover ->
                    cover.sections?.let { rawSections ->
                        val mapped = rawSections.map { AdWebBridge.buildAdRecord(it as ParsedConfig, null) }
                        val enabled = StateHolder.filterEnabled(ArrayList(mapped))
                        records = enabled.toMutableList()
                    }
                }

                val dao = AppContextProvider.getRepository()
                DramaJsonHelper.runOnIoDispatcher(dao, records)

                val merged = source.refreshItems(records)

                val outcome: LoadResult = if (merged != null) {
                    TaggedValue2(merged, !source.disabled)
                } else {
                    WrappedValue(ErrorInfo2.EMPTY)
                }
                downstream.emit(outcome)
            }
        }
    }
}
