// Extends the coroutine runtime's internal continuation class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation frame that restarts receiver.invoke() on each resume, reporting the outcome to
 * its completion.
 */
class EmitContinuation6(
    @JvmField val receiver: FlowEmitter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var label: Int = 0
    @JvmField var firstSaved: Any? = null
    @JvmField var secondSaved: Any? = null
    @JvmField var thirdSaved: Any? = null
    @JvmField var fourthSaved: Any? = null
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        // Runs receiver.invoke() as a new suspend block and returns its value or the suspension
        // marker; completion must be non-null here, or !! throws.
        return (suspend { receiver.invoke() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
