/*
 * Adapts two kinds of call to a single (Any?) -> Any? function, with kind choosing which one
 * invoke makes. A receiver or argument of the wrong type fails with a cast exception.
 */
package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AdaptedReference(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (receiver as ActionRegistry).handleEvent(p1 as AnalyticsEvent)
                Unit
            }

            else -> {
                // Any nonzero kind treats p1 as the caller's continuation and starts proceed()
                // directly on it, so the caller resumes when proceed finishes.
                val result = (suspend { (receiver as PipelineBase).proceed() })
                    .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
                // COROUTINE_SUSPENDED is passed through so the caller waits. A synchronous finish
                // is reported as Unit, which drops proceed's own return value.
                if (result != COROUTINE_SUSPENDED) Unit else result
            }
        }
}
