/*
 * Holds the suspended state of one ModeFlowCollector.emit call: the resume label, the result
 * handed back, the collector and spare slots for values kept across a suspension. On resume it
 * stores the result, flags the label and runs emit again with this continuation as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.FlowCollector

class EmitContinuation17(
    val owner: ModeFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    var collector: FlowCollector<*>? = null

    var savedA: Any? = null

    var savedB: Any? = null

    var savedC: Any? = null

    var savedD: Any? = null

    var savedE: Any? = null

    var savedF: Any? = null

    var savedIndex: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 设置最高位，表示从挂起处恢复
        this.label = label or Int.MIN_VALUE
        // If emit suspends again, this returns COROUTINE_SUSPENDED; otherwise it returns emit's
        // result directly.
        return (suspend { owner.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }

}
