/*
 * Continuation frame that stores the result it is resumed with, then restarts Coordinator.resume
 * with its saved iterator and error, reporting to its completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CoordinatorContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var iterator: Iterator<*>? = null
    var error: ErrorDetail? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // completion!! throws a NullPointerException when the frame was built without a
        // completion.
        return (suspend { Coordinator.resume(iterator, error) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
