/*
 * Drives a call to execute on a ResumeOwner. The first invokeSuspend sets the top bit of
 * labelIndex and starts execute with this object as its completion. Any later invokeSuspend sees
 * that bit and returns the delivered result or rethrows its exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation6(private val owner: ResumeOwner, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var labelIndex: Int = 0
    var savedState: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.savedState = result
        if (this.labelIndex and Int.MIN_VALUE != 0) return result.getOrThrow()
        // Mark the call as started before entering the suspending function.
        this.labelIndex = this.labelIndex or -2147483648
        return (suspend { this.owner.execute() }).startCoroutineUninterceptedOrReturn(this)
    }
}
