/*
 * Continuation that, when resumed, saves the result, sets the top bit of label and then calls
 * owner.mergeItems on the stored items. mergeItems' outcome is passed to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FlowContinuation(
        val owner: BodyConverter,
        completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    // Coroutine state fields
    var label: Int = 0
    var result: Any? = null

    // Method arguments and saved state
    var savedArg: Any? = null
    var savedOwner: AppSession? = null
    var state: Any? = null
    var index: Int = 0
    var items: List<*>? = null
    var pending: List<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // items must be set before the resume. The List<DramaSummary> cast is unchecked, so a
        // wrong element type fails only when an element is used. completion!! requires a non-null
        // completion.
        return (suspend { owner.mergeItems(items as List<DramaSummary>) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
