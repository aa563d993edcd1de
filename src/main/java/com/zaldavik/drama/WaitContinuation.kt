/*
 * Hand-written continuation that lets owner.waitForReady suspend and resume. On resumption it
 * stores the result, sets label's top bit, and restarts waitForReady with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

class WaitContinuation(
    val owner: CoroutineGate,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 标记为恢复执行后再次进入挂起函数
        label = label or Int.MIN_VALUE
        // Returns the suspension marker if waitForReady suspends again, otherwise its value.
        return (suspend { owner.waitForReady() }).startCoroutineUninterceptedOrReturn(this)
    }
}
