package com.zaldavik.drama

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Queues the service call and waits for its response; cancelling the wait cancels the call. */
suspend fun Call2.awaitResponse(): ApiResponse<*> = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback4 {
        override fun onResponse(call: Call2, response: ApiResponse<*>) {
            continuation.resume(response)
        }

        override fun onFailure(call: Call2, t: Throwable) {
            continuation.resumeWithException(t)
        }
    })
}
