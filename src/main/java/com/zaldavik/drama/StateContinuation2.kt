/*
 * Continuation frame for a suspend call to StateMachine.resume(null). The sign bit of label marks
 * that the call has started: the first invokeSuspend sets it and starts owner.resume with this
 * frame as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation2(val owner: StateMachine, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Once the bit is set, a resumption returns the stored value or rethrows its failure.
        if (this.label and Int.MIN_VALUE != 0) return result.getOrThrow()
        this.label = this.label or Int.MIN_VALUE
        return (suspend { this.owner.resume(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
