/*
 * Holds the resume state for a suspending call to ShortPlayCollector2.emit. On resumption it
 * records the result, marks label and re-enters emit with itself as the continuation. The
 * suppressions allow subclassing the stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation28(
    val owner: ShortPlayCollector2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var collector: Any? = null
    var value: Any? = null
    var flow: Any? = null
    var item: Any? = null
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        // Sets the sign bit and keeps the low bits; for example, label 1 becomes Int.MIN_VALUE +
        // 1.
        label = label or Int.MIN_VALUE
        return (suspend { owner.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }

}
