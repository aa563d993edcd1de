/*
 * Emits exactly one value. collect suspends until the continuation held by the StateHolder
 * subscribed to a clone of input is resumed. It then passes that value to the collector.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FlowEmitter2(
    private val input: JsonInput) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val value: Any? = suspendCancellableCoroutine<Any?> { continuation: CancellableContinuation<Any?> ->
            val copy = input.clone()
            val resumer = ContinuationResumer(continuation)
            val stateHolder = StateHolder(8, resumer, continuation)
            (copy as JsonInput).subscribe(stateHolder)
            // Cancellation acts on the same clone that was subscribed, not on input.
            continuation.invokeOnCancellation(CancelOnErrorCallback(copy, 1))
        }
        collector.emit(value)
    }
}
