/*
 * Resumes RemoteViewsLoader.loadViews: invokeSuspend stores the outcome in result, sets label's
 * sign bit and restarts loadViews with the saved input, passing the chain's completion as the
 * continuation; a null completion throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestContinuation2(
    val owner: RemoteViewsLoader,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

    var helper: RemoteViewsLoader? = null
    var label: Int = 0
    var input: Any? = null
    var result: Any? = null

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return (suspend { owner.loadViews(input) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
