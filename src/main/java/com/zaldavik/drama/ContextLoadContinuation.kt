/*
 * Continuation frame for a suspending call on AdPreloader. It keeps the last resumed result, a
 * state label and a Context slot, and on resume it restarts owner.initializeSdk() with the outer
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import android.content.Context
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextLoadContinuation(
    @JvmField val owner: AdPreloader,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var context: Context? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the frame as entered through a resume, the convention
        // coroutine state machines use to tell a resume apart from a first call.
        label = label or Int.MIN_VALUE
        // The SDK's start-up wait (its one local, the context, is this continuation's field).
        return (suspend { owner.initializeSdk() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
