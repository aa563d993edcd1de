/*
 * Continuation frame with slots for a cursor, holder, session, items, source and a suppress flag.
 * On resume it stores the result, flags the label and restarts SessionController.connect with the
 * current suppress value, completing into the outer continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PollContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var cursor: Any? = null
    var holder: Any? = null
    var session: Any? = null
    var items: Any? = null
    var source: Any? = null
    var suppress = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // completion!! throws if the frame was built with a null completion.
        return (suspend { SessionController.connect(suppress) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
