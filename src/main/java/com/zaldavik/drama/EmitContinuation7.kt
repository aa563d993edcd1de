/*
 * Holds the suspended state of an emit to ResultMappingCollector2: the pending list, collector,
 * loop index, count and current value survive across suspension. On resume, invokeSuspend stores
 * the result, sets label's sign bit and restarts owner.emit with the saved value under this
 * frame's completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class EmitContinuation7(
    val owner: ResultMappingCollector2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var pending: List<RewardSummary>? = null
    var unusedA: Any? = null
    var collector: FlowCollector<LoadResult?>? = null
    var label: Int = 0
    var unusedB: Any? = null
    var unusedC: Any? = null
    var index: Int = 0
    var result: Any? = null
    var unusedD: Any? = null
    var unusedE: Any? = null
    var unusedF: Any? = null
    var count: Int = 0
    var value: ApiResult? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is the usual coroutine-frame flag that a resumed call should reuse this
        // object.
        label = label or Int.MIN_VALUE
        // value must have been stored before resumption, or the !! throws NullPointerException.
        return (suspend { owner.emit(value!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
