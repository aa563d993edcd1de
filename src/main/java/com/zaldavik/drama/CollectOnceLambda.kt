/*
 * Turns one callback-based call into a single flow emission: a clone of the source is enqueued,
 * and its callback resumes the suspended coroutine with the response, which is then emitted.
 */
package com.zaldavik.drama

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class CollectOnceLambda(val sourceFlow: JsonInput) {
   suspend fun invoke(flowCollector: FlowCollector<Any?>) {
      val resultValue = suspendCancellableCoroutine<Any?> { continuation ->
         val clone = sourceFlow.clone()

         val callback = object : Callback4 {
            override fun onResponse(call: Call2, response: ApiResponse<*>) = continuation.resume(response)

            // A failure is rethrown from invoke, so nothing is emitted.
            override fun onFailure(call: Call2, t: Throwable) = continuation.resumeWithException(t)
         }

         (clone as JsonInput).enqueue(callback)

         // Cancelling the waiting coroutine also cancels the clone.
         continuation.invokeOnCancellation { clone.cancel() }
      }

      flowCollector.emit(resultValue)
   }
}
