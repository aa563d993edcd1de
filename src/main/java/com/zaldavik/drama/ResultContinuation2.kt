/*
 * On resume it stores the outcome and flags label. It then starts runChecks from the top as a new
 * suspend block, which completes into this continuation's own completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Continuation state for BackgroundSyncer.runChecks.
internal class ResultContinuation2(
    val owner: BackgroundSyncer,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        this.label = this.label or Int.MIN_VALUE
        // If completion is null, the !! throws NullPointerException.
        return (suspend { owner.runChecks() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
