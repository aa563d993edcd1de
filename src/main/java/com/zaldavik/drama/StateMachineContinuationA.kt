/*
 * Holds the suspended state of a mergeItems call on a PageLoader, with fields for the saved list
 * and other locals. On resume it stores the incoming value, flags label and re-runs mergeItems
 * with results on the outer completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StateMachineContinuationA(
    val service: PageLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var results: List<Any>? = null
    var result: Any? = null
    var label: Int = 0

    var savedState: Any? = null
    var item: DramaSummary? = null
    var tag: Any? = null
    var extra: Any? = null
    var keys: List<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the resume so the re-entered function restores its saved state
        label = label or Int.MIN_VALUE
        // results must be set before a resume, because casting a null results to the non-null list
        // type throws.
        return (suspend { service.mergeItems(results as List<DramaSummary>) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
