// Refers to the coroutine runtime's internal continuation class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A flow whose collection is handled entirely by transform.
 */
class TransformingCollector(
    @JvmField val transform: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val upstream: MyFlow
) : MyFlow {

    override fun collect(collector: MyFlowCollector?, continuation: ContinuationImpl?): Any? {
        val upstream = this.upstream
        // Passes upstream, the downstream collector and the continuation in that order, and
        // returns transform's result unchanged, including any suspension marker.
        return transform.invoke(upstream, collector, continuation)
    }
}
