/*
 * Holds the arguments of a pending AppInitializer.requestWithCallback call. On resume it stores
 * the result, sets the sign bit of label and starts that call again, completing into this
 * continuation's own completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendCallContinuation7(
    val outer: AppInitializer,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var source: ActivityKey? = null
    var label: Int = 0
    var savedValue: Any? = null
    var result: Any? = null
    var callback: Function1<Boolean, Unit>? = null
    var target: AdType? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (suspend { this.outer.requestWithCallback(target!!, source!!, savedValue as ValueKey, callback as (ActivityAdState) -> Unit) })
            .startCoroutineUninterceptedOrReturn(completion!!)
    }
}
