/*
 * Holds the suspended state of AdConfigManager.applyConfig. Its fields keep locals across a
 * suspension, and invokeSuspend re-enters applyConfig on the stored pending value once the awaited
 * step delivers its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation(val shippingManager: AdConfigManager, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var label: Int = 0
    var receiverDispatcher: Any? = null
    var intState: Int = 0
    var result: Any? = null
    var receiverContext: Any? = null
    var collector: Any? = null
    var iterator: Iterator<*>? = null
    var current: Any? = null
    var pending: Any? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // The result is stored before the sign bit of label is set. The restart below reports to
        // completion, which must be non-null or the !! throws.
        this.label = this.label or Int.MIN_VALUE
        // Resumes AdConfigManager.applyConfig with the settings it spilled, as the build's continuations do.
        return (suspend { shippingManager.applyConfig(pending as AdConfig7?) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
