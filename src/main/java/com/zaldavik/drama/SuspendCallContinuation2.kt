/*
 * Restarts nextItem from the fields holding its spilled arguments whenever resumed, passing the
 * outcome straight to its completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallContinuation2(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Must be set before any resume, because invokeSuspend asserts it is non-null.
     */
    var stringArg: String? = null
    var objectArg: Any? = null
    var result: Any? = null
    var flagArg: Boolean = false

    var labelState: Int = 0

    @JvmField
    var owner: SeedSampler? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelState = labelState or Int.MIN_VALUE
        // Resumes nextItem with its spilled source, key and order; the list it waited for is the resumed value.
        return (suspend {
            // A failed resume is rethrown only when nextItem calls the list lambda, not on entry.
            nextItem(objectArg, stringArg!!, flagArg, "", { result.getOrThrow() as List<DramaSummary> })
        }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
