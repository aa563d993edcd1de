package com.zaldavik.drama

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [continuation] with the call's response, or fails it with the call's failure; [collector] emits it. */
class CollectorResumeHandler(
    private val continuation: CancellableContinuation<Any?>,
    collector: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : Callback4 {
    /** The handler of a call that [transform] adapts (FlowBridgeCollector), under its kind. */
    constructor(continuation: CancellableContinuation<Any?>, collector: FlowCollector<Any?>, transform: FlowTransform) :
        this(continuation, collector, transform.kind)

    override fun onResponse(call: Call2, response: ApiResponse<*>) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call2, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
