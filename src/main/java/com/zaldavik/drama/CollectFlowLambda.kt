/*
 * Turns a callback-style call into one flow emission: each invocation enqueues a call taken from
 * source, suspends until the listener wrapper resumes the continuation, then emits that value.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

final class CollectFlowLambda(private val source: JsonInput, private val transform: FlowAdapter) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Suspends until the enqueued call delivers its result, then emits it.
        val value = suspendCancellableCoroutine<Any?> {
                val call = source.clone()
                val listener = FlowResponseCallback(it, collector, transform)
                (call as JsonInput).enqueue(CallbackWrapper(8, listener, it))
                // Cancelling the coroutine runs a handler built on the same call object that was
                // enqueued.
                it.invokeOnCancellation(CancelOnErrorCallback(call, 1))
            }
        collector.emit(value)
    }
}
