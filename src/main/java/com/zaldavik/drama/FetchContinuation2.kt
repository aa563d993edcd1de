/*
 * Holds a suspended fetch between steps: the fields keep values that must survive a suspension,
 * and label records where to resume. invokeSuspend stores the outcome and re-enters
 * fetchFromSource with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

// Continuation state for FeedViewModel.fetchFromSource.
internal class FetchContinuation2(
    val owner: FeedViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var callback: Function1<List<Any>?, Unit>? = null
    var items: List<Any>? = null
    var hasMore: Boolean = false
    var spilledValue: Any? = null
    var spilledReceiver: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        // The high bit marks the call as a resume, so this object is reused instead of a new one
        // being made; the lower bits still hold the resume point.
        this.label = this.label or Int.MIN_VALUE
        return FeedViewModel.fetchFromSource(owner, false, null, null, null, this)
    }
}
