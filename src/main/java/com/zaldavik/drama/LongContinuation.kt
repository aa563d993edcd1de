/*
 * Holds the suspended state of an awaitWithTimeout call on SourceLoader and re-enters that call
 * when the coroutine resumes. Before re-entering, it stores the result in resultValue and sets the
 * top bit of labelIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LongContinuation(private val owner: SourceLoader, impl: Continuation<Any?>?) : ContinuationImpl(impl) {
    var value: Any? = null
    var resultValue: Any? = null
    var labelIndex: kotlin.Int = 0
    var savedState: Any? = null
    var timeout: Long = 0L
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.resultValue = result
        // Mark the call as resumed before re-entering the suspending function.
        this.labelIndex = this.labelIndex or -2147483648
        // value and timeout are read only here, so they must be set before resuming; timeout
        // defaults to 0.
        return (suspend { owner.awaitWithTimeout(value as ValueKey?, timeout) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
