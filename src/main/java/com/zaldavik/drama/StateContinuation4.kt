/*
 * Resumes RemoteViewsLoader.loadViews after a suspension. It keeps the result and sets the label's
 * sign bit before restarting loadViews under the outer completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation4(val owner: RemoteViewsLoader, continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var savedValue: Any? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // loadViews takes no arguments, so only owner is needed to restart it.
        return (suspend { owner.loadViews() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
