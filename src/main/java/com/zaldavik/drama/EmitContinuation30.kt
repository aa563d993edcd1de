/*
 * Keeps the suspended state of a ShortPlayCollector2.emit call: the step in label, the emitted
 * value and the last result. On resumption it re-runs emit under the stored completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation30(
    val owner: ShortPlayCollector2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var value: Any? = null
    var result: Result<Any?> = Result.success(null)

    // Stores the resumed value, flags the resumption and re-enters emit.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 and the low
        // bits still hold the step.
        this.label = this.label or Int.MIN_VALUE
        return (suspend { owner.emit(value) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
