/*
 * Holds the suspended state of ResultMappingCollector.emit between suspension points. The fields
 * keep its locals and label records where to resume. When the coroutine resumes, invokeSuspend
 * stores the result, flags the label and re-enters emit with this frame as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitContinuation2(
    val outer: ResultMappingCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var item: Any? = null
    var list: Any? = null
    var index: Int = 0
    var flow: Any? = null
    var collector: FlowCollector<*>? = null

    var savedThis: Any? = null
    var state: Any? = null
    var value1: Any? = null
    var value2: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // The call returns either emit's result or the suspension marker from
        // startCoroutineUninterceptedOrReturn.
        return (suspend { outer.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
