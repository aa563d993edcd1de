/*
 * Resumes a suspended emit on a ResultMappingCollector2. When the coroutine machinery calls
 * invokeSuspend, it records the outcome, flags the label and restarts owner.emit with the value
 * held in this object, passing the chain's completion on as the continuation to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitContinuation5(
    val owner: ResultMappingCollector2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {


    var label: Int = 0

    var savedIndex: Int = 0

    var savedValue: Any? = null

    var input: Any? = null

    var collector: FlowCollector<*>? = null

    var savedResult: Any? = null

    var savedFlow: Any? = null

    var savedItem: Any? = null

    var savedState: Any? = null

    var savedElement: Any? = null

    var savedCount: Int = 0

    var value: Any? = null

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        input = outcome
        // Or-ing with Int.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646 while
        // its low bits stay readable.
        label = label or Int.MIN_VALUE
        return (suspend { owner.emit(value as ApiResult) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
