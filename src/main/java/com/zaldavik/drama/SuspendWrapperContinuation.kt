/*
 * Holds the resume state for a suspending call on ContentViewModel2. On resume it stores the
 * result, sets label's top bit and restarts ContentViewModel2.handle(owner, null) with itself as
 * continuation. It then returns the call's value or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendWrapperContinuation(
    val owner: ContentViewModel2,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0
    var sentinel: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (suspend { ContentViewModel2.handle(owner, null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
