package com.zaldavik.drama

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

/** Resumes [continuation] with what [transform] makes of the call's end; [collector] emits it. */
class FlowResponseCallback(
    private val continuation: CancellableContinuation<Any?>,
    collector: FlowCollector<Any?>,
    private val transform: FlowAdapter,
) : Callback4 {
    override fun onResponse(call: Call2, response: ApiResponse<*>) {
        continuation.resumeWith(runCatching { transform.resultOf(response) })
    }

    override fun onFailure(call: Call2, t: Throwable) {
        continuation.resumeWith(runCatching { transform.failureOf(t) })
    }
}
