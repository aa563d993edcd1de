/*
 * Continuation for ConfigHolder6. When resumed, it saves the result, sets the sign bit of label,
 * and restarts owner.load(null) with itself as the continuation, returning either that call's
 * value or its suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SPContinuation(
    private val owner: ConfigHolder6,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (suspend { owner.load(null) }).startCoroutineUninterceptedOrReturn(this)
    }

    var result: Any? = null
    var label: Int = 0
}
