/*
 * Resumes ErrorState.fetchConfig from a ContinuationImpl. It stores the result and sets the sign
 * bit of label before calling fetchConfig again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [ErrorState.fetchConfig]; resuming it calls that function again.
 */
class SuspendContinuation9(@JvmField val owner: ErrorState, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var extra: Any? = null

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj.value
        label = label or Integer.MIN_VALUE
        // The completion!! call throws if this continuation has no completion.
        return (suspend { ErrorState.fetchConfig(owner) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
