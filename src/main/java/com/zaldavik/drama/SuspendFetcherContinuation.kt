/*
 * Frame that keeps a DramaSummary across a suspension of BodyConverter.resolve; on resume it
 * stores the result, sets label's sign bit and calls resolve again with the saved payload under
 * its completion continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendFetcherContinuation(
    val owner: BodyConverter,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var payload: DramaSummary? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // payload must be set before resumption, or the !! throws NullPointerException.
        return (suspend { owner.resolve(payload!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
