/*
 * Continuation frame for ShortPlayCollector2.emit: on resume it stores the value, marks the label,
 * and re-enters `instance.emit(null)` with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation11(
    val `instance`: ShortPlayCollector2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var result: Any? = null

    public var label: Int = 0

    public var second: Any? = null

    public var third: Any? = null

    public var fourth: Any? = null

    public var fifth: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags the frame as resumed and keeps the low bits that record the
        // suspension point.
        label = label or Int.MIN_VALUE
        return (suspend { `instance`.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
