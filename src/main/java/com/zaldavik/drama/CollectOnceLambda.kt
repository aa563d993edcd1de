package com.zaldavik.drama

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class CollectOnceLambda(val sourceFlow: JsonInput) {
   suspend fun invoke(flowCollector: FlowCollector<Any?>) {
      val resultValue = suspendCancellableCoroutine<Any?> { continuation ->
         val clone = sourceFlow.clone()

         val callback = JsonInput.Callback { event -> continuation.resume(event) }

         (clone as JsonInput).enqueue(callback)

         continuation.invokeOnCancellation { clone.dispose() }
      }

      flowCollector.emit(resultValue)
   }
}
