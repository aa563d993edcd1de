/*
 * Lets ShortPlayCollector2.emit suspend and resume. label records the suspension point, the spill
 * fields keep values across suspension, and result keeps the last value delivered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of ShortPlayCollector2.emit and resumes it.
class EmitContinuation3(
    @JvmField val owner: ShortPlayCollector2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var label = 0
    @JvmField
    var spill1: Any? = null
    @JvmField
    var spill2: Any? = null
    @JvmField
    var spill3: Any? = null
    @JvmField
    var spill4: Any? = null
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label is set on the first resume. Any later call returns the result, or
        // throws its failure, instead of re-entering emit.
        if (label and Int.MIN_VALUE != 0) return result.getOrThrow()
        label = label or Int.MIN_VALUE
        return (suspend { owner.emit(null as Any?) }).startCoroutineUninterceptedOrReturn(this)
    }
}
