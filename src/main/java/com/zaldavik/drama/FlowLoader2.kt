/*
 * Loads one page of results as a single value. It returns early when the loader or its config is
 * disabled. Otherwise it builds a flow from PageFetchTask, passes it through IndexedFlow and
 * SummaryMappingFlow, and collects into a reference whose last value is returned.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FlowLoader2(
    val enabled: Boolean,
    val config: PlaybackState2,
    val request: BaseSyncRepository,
    val pageIndex: Int,
    val tag: String,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): Any? {
        // A disabled loader returns ErrorInfo2.DISABLED, wrapped, before the config is checked.
        if (!enabled) {
            return WrappedValue(ErrorInfo2.DISABLED)
        }

        // A disabled config yields an empty page with hasMore false.
        if (!config.enabled) {
            return TaggedValue2(ArrayList<Any?>(), false)
        }

        // Holds the last value emitted by the page flow.
        val result = Ref.ObjectRef<Any?>()
        val source = flow(
            PageFetchTask(request, pageIndex, config, null) as suspend FlowCollector<Any?>.() -> Unit
        )
        val transformed = IndexedFlow(source, 6)
        val mapped = SummaryMappingFlow(transformed, config, request, tag)
        // The upstream stages run on IO, and the catch below hands their failures to
        // LoadErrorHandler instead of letting them escape from the flow.
        mapped.flowOn(Dispatchers.IO)
            .catch(
                LoadErrorHandler<Any?>(request, tag, config, null, 1)
                    as suspend FlowCollector<Any?>.(Throwable) -> Unit
            )
            .collect(ResultCollector(result))

        // Null if ResultCollector never stored a value.
        return result.element
    }
}
