/*
 * Keeps the locals of a suspended FilteringFlowCollector.emit call across a suspension point,
 * along with the resume result and the label. When resumed, it restarts emit with the saved value,
 * so value must already hold the list before resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class EmitContinuation12(
    val owner: FilteringFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedFlow: Any? = null
    var savedCollector: FlowCollector<*>? = null
    var savedIndex: Int = 0
    var savedItem: Any? = null
    var savedState: Any? = null
    var savedList: Any? = null
    var savedEntry: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so the owner re-enters its state machine
        label = label or Int.MIN_VALUE
        // The cast to List<AdCandidate> is unchecked, so a wrong element type only fails later
        // when an item is read, and a null completion throws.
        return (suspend { owner.emit(value as List<AdCandidate>) }).startCoroutineUninterceptedOrReturn(completion!!)
    }

    var value: Any? = null
}
