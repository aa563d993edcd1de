/*
 * Resumes FeedLoader's next-page load as a continuation: each resumption records the result, sets
 * the top bit of state and restarts loadNextPage with the stored flag, handing its outcome to the
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ResultContinuation5(
    val owner: FeedLoader,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var flag: Boolean = false
    var result: Any? = null
    var data: Any? = null
    var state: Int = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        data = value
        state = state or Int.MIN_VALUE
        return (suspend { owner.loadNextPage(flag) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
