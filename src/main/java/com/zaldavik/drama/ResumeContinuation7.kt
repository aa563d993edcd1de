/*
 * A continuation tied to an InitGate: on resumption it stores the Result, sets the sign bit of
 * state, then starts a call to owner.awaitReady() with itself as completion, returning its value
 * or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation7(
    val owner: InitGate,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var state: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? = run {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        (suspend { this.owner.awaitReady() }).startCoroutineUninterceptedOrReturn(this)
    }
}
