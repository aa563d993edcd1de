/*
 * Holds the suspended state of a requestData call on ContinuationOwner and re-enters that call
 * when the coroutine resumes. Before re-entering, it stores the result in resultValue and sets the
 * top bit of labelIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LoadTrackContinuation(private val owner: ContinuationOwner, impl: Continuation<Any?>?) : ContinuationImpl(impl) {
    var result: ContinuationOwner? = null
    var resultValue: Any? = null
    var labelIndex: kotlin.Int = 0
    var savedState: Any? = null
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.resultValue = result
        // Mark the call as resumed before re-entering the suspending function.
        this.labelIndex = this.labelIndex or -2147483648
        // savedState may be null, but any value that is not a HashMap fails the cast.
        return (suspend { this.owner.requestData(savedState as HashMap<Any, Any>?) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
