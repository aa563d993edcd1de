/*
 * A continuation tied to one FeedViewModel. Each resume stores the value, sets the label's sign
 * bit, and starts FeedViewModel.loadPage for that owner with false and two empty callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

class SuspendStateMachine2(val owner: FeedViewModel, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var argument: Any? = null
    var retry = false
    var worker: FeedViewModel? = null
    var block: Function1<Any?, Any?>? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        this.label = label or Int.MIN_VALUE
        // Passes this machine as the completion, so loadPage's outcome comes back through this
        // object's resumeWith.
        return (suspend { FeedViewModel.loadPage(owner, false, {}, {}) }).startCoroutineUninterceptedOrReturn(this)
    }
}
