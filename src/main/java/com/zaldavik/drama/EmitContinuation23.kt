/*
 * Holds the state of a suspended emit on ResultMapCollector. On resume it stores the result, flags
 * the frame as resumed and restarts owner.emit with the value it holds. The spilled fields keep
 * locals alive across suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class EmitContinuation23(@JvmField val owner: ResultMapCollector, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0

    var savedResult: Result<Any?> = Result.success(null)

    var value: Any? = null

    // Values kept across suspension points of the collector's emit.
    @JvmField
    var spilledObject1: Any? = null

    @JvmField
    var spilledObject2: Any? = null

    @JvmField
    var spilledObject3: Any? = null

    @JvmField
    var spilledObject4: Any? = null

    @JvmField
    var spilledObject5: Any? = null

    @JvmField
    var spilledObject6: Any? = null

    @JvmField
    var spilledObject7: Any? = null

    @JvmField
    var spilledCollector: FlowCollector<*>? = null

    @JvmField
    var spilledInt1: Int = 0

    @JvmField
    var spilledInt2: Int = 0

    @JvmField
    var spilledString1: String? = null

    @JvmField
    var spilledString2: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result
        // Or-ing in Int.MIN_VALUE sets the sign bit and leaves the low bits, which hold the state
        // number, unchanged.
        label = label or Int.MIN_VALUE
        // Before resumption, value must hold an ApiResult, or the cast throws. Completion must
        // also be non-null.
        return (suspend { owner.emit(value as ApiResult) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
