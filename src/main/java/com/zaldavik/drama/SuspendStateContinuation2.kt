/*
 * Continuation frame that restarts Refresher.refresh with the saved DramaSummary when
 * invokeSuspend runs, setting the sign bit of label first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation2(val owner: Refresher, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var savedDrama: DramaSummary? = null
    var result: Any? = null
    var label: Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedInt: Int = 0
    var savedThird: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // savedDrama and completion must be non-null or this throws NullPointerException; refresh
        // resumes the outer completion directly, not this frame.
        return (suspend { owner.refresh(savedDrama!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
