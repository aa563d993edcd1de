/*
 * Saves the paused state of ShortPlayCollector2.emit: label keeps the resume point and the four
 * spilled fields keep locals alive across suspension. On resume, invokeSuspend stores the result
 * and re-enters emit with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of ShortPlayCollector2.emit
class EmitContinuation4(
    @JvmField val owner: ShortPlayCollector2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    // Spilled locals
    @JvmField
    var spilledA: Any? = null
    @JvmField
    var spilledB: Any? = null
    @JvmField
    var spilledC: Any? = null
    @JvmField
    var spilledD: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption, while the low bits still hold the resume
        // point.
        label = label or Int.MIN_VALUE
        return (suspend { owner.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
