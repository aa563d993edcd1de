/*
 * Holds the resumable state for one call of SemaphoreLimiter.withPermit. The first invokeSuspend
 * marks label as started and launches withPermit with this object as its continuation, and every
 * later resume returns the delivered outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [SemaphoreLimiter.withPermit]; once started, resuming hands the outcome to the completion. */
class SuspendContinuation5(
    private val owner: SemaphoreLimiter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedOwner: Any? = null
    var savedState: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE is the sign bit, so this test is true once the call has started, whatever
        // the low bits of label hold, and a failure is rethrown.
        if (label and Int.MIN_VALUE != 0) return result.getOrThrow()
        label = label or Int.MIN_VALUE
        return (suspend { owner.withPermit() }).startCoroutineUninterceptedOrReturn(this)
    }
}
