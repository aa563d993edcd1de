/*
 * Continuation frame tied to a Store2. It records the result it is resumed with and re-enters
 * store.runTracking, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RunTrackingContinuation(
    val store: Store2,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var extra: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, before runTracking is restarted.
        label = label or Int.MIN_VALUE
        return (suspend { store.runTracking() }).startCoroutineUninterceptedOrReturn(this)
    }
}
