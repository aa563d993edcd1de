/*
 * Holds the suspended state of SuspendHelper.runInScope: the session, the config, the last result
 * and a label. When it is resumed, it records the result and starts runInScope again with the
 * stored config and session.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Continuation state of [SuspendHelper.runInScope].
 */
class SuspendResume(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var session: PreloadSession? = null
    var result: Any? = null
    var label = 0x0
    /**
     * Both config and session must be set before the frame is resumed, or the !! in invokeSuspend
     * throws a NullPointerException.
     */
    var config: ScopedCloseable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and keeps its lower bits, so 0x0 becomes Int.MIN_VALUE.
        this.label = this.label or Int.MIN_VALUE
        return (suspend { SuspendHelper.runInScope(config!!, session!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
