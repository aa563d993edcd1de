package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/** Hands a call's end to [delegate]; should [delegate] throw, the waiting [continuation] fails with it. */
class CallbackWrapper(
    @JvmField val kind: Int,
    private val delegate: Callback4,
    private val continuation: Continuation<Any?>,
) : Callback4 {
    override fun onResponse(call: Call2, response: ApiResponse<*>) {
        try {
            delegate.onResponse(call, response)
        } catch (t: Throwable) {
            continuation.resumeWithException(t)
        }
    }

    override fun onFailure(call: Call2, t: Throwable) {
        try {
            delegate.onFailure(call, t)
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
