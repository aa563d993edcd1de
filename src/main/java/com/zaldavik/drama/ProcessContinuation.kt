/*
 * Resumption frame for DataViewModel.loadSamples: invokeSuspend stores the incoming result, flags
 * label and restarts loadSamples under the parent continuation, which must not be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for DataViewModel's filtered fetch (loadSamples)
class ProcessContinuation(
    @JvmField val owner: DataViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes, so label 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return (suspend { owner.loadSamples() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
