/*
 * Holds the suspended state of a FeedViewModel.loadMore call. When resumed, it stores the incoming
 * result, sets the sign bit of label, and restarts loadMore with the saved callback under the
 * outer completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CallbackContinuation(val owner: FeedViewModel, continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var callback: Function1<*, *>? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The cast to a non-null consumer of List<DramaSummary>? throws if callback was never
        // assigned.
        return (suspend { owner.loadMore(callback as (List<DramaSummary>?) -> Unit) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
