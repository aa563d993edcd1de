/*
 * A coroutine continuation that, when resumed, stores the incoming result, flags its label and
 * restarts owner.execute() as a new coroutine that completes into the parent continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation14(
    val owner: SuspendingTask,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so a label of 3 becomes Int.MIN_VALUE + 3
        // and the low bits are kept.
        label = label or Int.MIN_VALUE
        // completion!! throws if this continuation was constructed with a null parent.
        return (suspend { owner.execute() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
