/*
 * A hand-built continuation for owner.fetchData. Each resume stores the result, sets the sign bit
 * of stateFlags, and restarts fetchData with this object as its continuation, returning its value
 * or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation6(
    val owner: ContinuationOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return (suspend { owner.fetchData() }).startCoroutineUninterceptedOrReturn(this)
    }
}
