/*
 * Holds the resume state for a suspending call on ShortPlayCollector2. When resumed, it stores the
 * result, sets label's top bit and restarts collector.emit(null) with itself as continuation. It
 * then returns the call's value or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitSuspendContinuation(
    val collector: ShortPlayCollector2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (suspend { collector.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
