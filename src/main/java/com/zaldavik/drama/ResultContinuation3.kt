/*
 * A hand-built continuation that, on each resume, records the value and starts
 * BaseAction.execute(null), reporting the outcome to its completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation3(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // Sets the sign bit, so label 0 becomes Int.MIN_VALUE.
        label = label or Int.MIN_VALUE

        // completion!! throws if this was built with null.
        return (suspend { BaseAction.execute(null) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
