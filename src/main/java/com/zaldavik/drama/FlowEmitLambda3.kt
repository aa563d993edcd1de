/*
 * Turns an asynchronous JsonInput call into a flow body. It suspends on a clone of flowSource,
 * enqueues that clone with a callback that resumes the coroutine, and then emits the resumed value
 * to the collector.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class FlowEmitLambda3(val flowSource: JsonInput) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val job = suspendCancellableCoroutine<Any?> { cont ->
            val deferred = flowSource.clone()
            val handler = CollectorResumeHandler(cont, collector, 1)
            (deferred as JsonInput).enqueue(CallbackWrapper(2, handler, cont))
            cont.invokeOnCancellation(CancelOnErrorCallback(deferred, 0))
        }
        collector.emit(job)
    }

}
