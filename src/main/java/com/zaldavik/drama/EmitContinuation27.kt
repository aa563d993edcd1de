/*
 * Continuation frame for ShortPlayCollector2.emit with four untyped value slots. On resume it
 * records the result, flags the label and calls emit again with a null value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation27(
    @JvmField val owner: ShortPlayCollector2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var valueA: Any? = null
    var valueB: Any? = null
    var valueC: Any? = null
    var valueD: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Unlike the other frames here, the restarted call gets this frame as its completion, not
        // the outer one.
        return (suspend { owner.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
