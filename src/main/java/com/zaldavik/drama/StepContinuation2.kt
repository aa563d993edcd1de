/*
 * Resumption frame for AppInitializer.awaitWithTimeout: it keeps the key, ad-type map, callback
 * and timeout across suspension and passes them back when invokeSuspend restarts the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Continuation state for AppInitializer.awaitWithTimeout
class StepContinuation2(
    @JvmField val owner: AppInitializer,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

    @JvmField
    var spilledMap: Map<*, *>? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var spilledCallback: Function1<*, *>? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var spilledTimeout: Long = 0

    @JvmField
    var spilledKey: String? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (suspend {
            // spilledKey, spilledMap and spilledCallback must be set before resuming, or this line
            // throws; the generic casts are unchecked, so a wrong element type fails only where
            // awaitWithTimeout uses it.
            owner.awaitWithTimeout(spilledKey!!, spilledMap as Map<AdType, Any?>, spilledCallback as (AdHolder) -> Unit, spilledTimeout)
        }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
