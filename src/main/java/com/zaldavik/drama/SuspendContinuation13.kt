/*
 * Keeps the state of an AppFlowController.awaitWithTimeout call across suspension. On resume it
 * stores the result, sets label's sign bit and restarts the wait with the saved source L$0 and
 * timeout J$0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation13(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: ByteReadSource? = null
    var `J$0`: Long = 0
    var `J$1`: Long = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = this.label or Int.MIN_VALUE
        // The cast throws if L$0 was never set, so L$0 must be assigned before the first resume.
        return (suspend { AppFlowController.awaitWithTimeout(`L$0` as ByteReadSource, `J$0`) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
