/*
 * Resumes SessionController.awaitResult after a suspension: it stores the delivered value, sets
 * label's resume bit and runs awaitResult again under the completion given at construction. The
 * file-level suppression permits use of the internal ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation11(
    @JvmField val owner: SessionController,
    completion: ContinuationImpl?
) :
    ContinuationImpl(completion) {
    @JvmField
    var receiver: Any? = null

    @JvmField
    var savedState: Any? = null

    @JvmField
    var savedIndex: Int = 0

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var savedTime: Long = 0L

    /**
     * Returns awaitResult's result, or COROUTINE_SUSPENDED if it suspends again; a null completion
     * throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks this call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        return (suspend { owner.awaitResult() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
