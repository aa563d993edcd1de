package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A server drama list read page by page ([RequestFlowCollector] asks for page [config].id, 30 a
 * page): each [load] maps the next page like a repository buffer page ([SummaryMappingFlow]: known
 * and disabled dramas left out, the rest stored) and counts it in [state], whose hasMore turns false
 * at the list's end.
 */
class Collector : DramaRepository() {
    val state = PlaybackState2()

    /** The request's view of [state]: the page it asks for ([Page.id]). */
    val config = Page()

    inner class Page {
        /** The page asked for next ([PlaybackState2.startValue]). */
        val id: Int
            get() = state.startValue
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun load(): LoadResult? {
        if (!state.enabled) return TaggedValue2(ArrayList<Any?>(), false)
        val result = Ref.ObjectRef<Any?>()
        val tag = primary as String
        SummaryMappingFlow(IndexedFlow(flow<Any?> { RequestFlowCollector(this@Collector).collect(this) }, 6), state, this, tag)
            .flowOn(Dispatchers.IO)
            .catch(LoadErrorHandler<Any?>(this@Collector, tag, state, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect(ResultCollector(result))
        return result.element as LoadResult?
    }

    /** [load] under the name the feed builders call it by. */
    suspend fun collect(): LoadResult? = load()
}

/** Whether the list has more pages ([PlaybackState2.enabled]). */
var PlaybackState2.hasMore: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }
