/*
 * Holds the suspended state of a queryItems call on a QueryService. On resume it records the
 * incoming value in response, flags label and re-runs queryItems with the saved value on the outer
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ResultContinuation4(
    val repo: QueryService,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var owner: Any? = null
    var value: Any? = null
    var response: Any? = null
    var label: Int = 0
    var result: Any? = null
    /**
     * value must hold a List<AnalyticsEvent>. The generic cast is unchecked, so wrong element
     * types fail only later, when elements are read.
     */
    public override fun invokeSuspend(p: Result<Any?>): Any? {
        response = p.value
        label = label or Int.MIN_VALUE
        // Delegate to the function's body re-entrant call, which will detect MIN_VALUE and resume
        return (suspend { repo.queryItems(value as List<AnalyticsEvent>) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
