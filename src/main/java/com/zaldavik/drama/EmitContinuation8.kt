/*
 * Resumes ShortPlayCollector2.emit after a suspension. It stores the incoming result and sets the
 * sign bit of stateIndex, then restarts emit under the outer completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation8(val owner: ShortPlayCollector2, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var savedFlow: Any? = null
    var savedValue: Any? = null
    var savedCollector: Any? = null
    var savedItem: Any? = null
    var stateIndex: Int = 0
    var resultValue: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        stateIndex = stateIndex or Int.MIN_VALUE
        // savedValue is passed as it is, so emit receives null if savedValue was never assigned.
        return (suspend { owner.emit(savedValue) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
