/*
 * Holds the suspended state of a pickCandidate call on SourceLoader and re-enters that call when
 * the coroutine resumes. Before re-entering, it stores the result in resultValue and sets the top
 * bit of labelIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ListContinuation2(private val owner: SourceLoader, impl: Continuation<Any?>?) : ContinuationImpl(impl) {
    var items: List<*>? = null
    var resultValue: Any? = null
    var labelIndex: kotlin.Int = 0
    var savedState: Any? = null
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.resultValue = result
        // Mark the call as resumed before re-entering the suspending function.
        this.labelIndex = this.labelIndex or -2147483648
        // items must be set before resuming, or the non-null cast fails.
        return (suspend { this.owner.pickCandidate(items as List<AdHolder>, savedState as ValueKey?) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
