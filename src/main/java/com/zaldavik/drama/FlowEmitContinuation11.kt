/*
 * Resumption frame for ResultMapCollector.emit: it keeps the locals of a suspended emit call, and
 * invokeSuspend stores the incoming result and re-enters emit with the saved value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

// Continuation state for ResultMapCollector.emit
class FlowEmitContinuation11(
    @JvmField val owner: ResultMapCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Value handed back to owner.emit on resume; it must be an ApiResult, or the cast in
     * invokeSuspend throws ClassCastException.
     */
    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var spilledItem: Any? = null

    @JvmField
    var spilledElement: Any? = null

    @JvmField
    var spilledEntry: Any? = null

    @JvmField
    var spilledCollector: FlowCollector<*>? = null

    @JvmField
    var spilledIndex: Int = 0

    @JvmField
    var spilledKey: String? = null

    @JvmField
    var spilledHolder: Any? = null

    @JvmField
    var spilledCount: Int = 0

    @JvmField
    var spilledSource: Any? = null

    @JvmField
    var spilledData: Any? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var spilledName: String? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing Int.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 1
        // becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        // completion!! needs a non-null parent continuation; one built with null throws
        // NullPointerException here.
        return (suspend { owner.emit(spilledValue as ApiResult) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
