/*
 * Runs owner.resume() with itself as the continuation on first entry; the sign bit of label marks
 * that start, so a later resumption returns the stored outcome to impl instead of calling resume
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation8(val owner: ResumeOwner, impl: ContinuationImpl) : ContinuationImpl(impl) {

    var result: Any? = null
    var label: Int = 0
    var caller: ResumeOwner? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // getOrThrow rethrows a failed outcome.
        if (label and Int.MIN_VALUE != 0) return result.getOrThrow()
        label = label or Int.MIN_VALUE
        return (suspend { owner.resume() }).startCoroutineUninterceptedOrReturn(this)
    }
}
