/*
 * Keeps the saved locals and step number of a suspended FilteringCollector.emit call between
 * suspensions, and on resumption records the incoming result and runs emit again with the first
 * saved value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.FlowCollector

// Holds the suspended state of FilteringCollector.emit
class FlowEmitContinuation10(
    val filterCollector: FilteringCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillA: Any? = null
    var label: Int = 0
    var spillB: Any? = null
    var spillC: Any? = null
    var spillD: Any? = null
    var spillE: FlowCollector<*>? = null
    var spillInt1: Int = 0
    var spillInt2: Int = 0
    var spillF: Any? = null
    var spillG: Any? = null
    var spillH: Any? = null
    var result: Any? = null
    var spillInt3: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit, so the step number in the low bits
        // survives, e.g. 2 becomes 0x80000002.
        this.label = this.label or Int.MIN_VALUE
        // spillA and completion must both be non-null here, or the !! throws.
        return (suspend { filterCollector.emit(spillA!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
