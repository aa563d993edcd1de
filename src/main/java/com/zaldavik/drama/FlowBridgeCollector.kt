/*
 * Bridges a callback-based request into a flow: each call suspends until the enqueued callback
 * resumes the continuation, then emits that single value to the collector.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class FlowBridgeCollector(
    private val flowSource: JsonInput,
    private val sourceTransform: FlowTransform,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Runs a copy of the source, waits for its result and emits it.
        val emitted = suspendCancellableCoroutine<Any?> { continuation ->
            val disposable: JsonInput = flowSource.clone()
            val callback = CollectorResumeHandler(continuation, collector, sourceTransform)
            (disposable as JsonInput).enqueue(CallbackWrapper(2, callback, continuation))
            // Cancelling the caller hands the enqueued copy to CancelOnErrorCallback.
            continuation.invokeOnCancellation(CancelOnErrorCallback(disposable, 0))
        }
        collector.emit(emitted)
    }
}
