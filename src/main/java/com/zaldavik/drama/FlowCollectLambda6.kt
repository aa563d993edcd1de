/*
 * Runs a one-shot flow pipeline for a StateHolder and returns the last element it collects. The
 * source flow is wrapped by IndexedFlow and ScopedFlowTransform, run on the IO dispatcher, passed
 * through a catch handler and collected into a shared Ref.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FlowCollectLambda6(val owner: StateHolder) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        if (!StartupTracker.isEnabled) return WrappedValue(ErrorInfo2.DISABLED)

        // The collector stores the last collected element here.
        val result = Ref.ObjectRef<Any?>()
        val flow = flow(SourceLambda(2, null))
        ScopedFlowTransform(IndexedFlow(flow, 17), owner, scope, 10)
            .flowOn(Dispatchers.IO)
            .catch(FlowCollectorLambda(3, null, 4) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect(RefStoringCollector(result))
        // Null when no element reaches the collector.
        return result.element
    }
}
