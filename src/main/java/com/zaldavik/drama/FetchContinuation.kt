/*
 * Suspension frame for CoroutineGate.checkAndSend: key and value keep the arguments across the
 * suspension, and on resume invokeSuspend stores the result, flags the sign bit of stateLabel and
 * calls checkAndSend again with them under the completion continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    val owner: CoroutineGate,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var stateLabel: Int = 0
    var resultValue: Any? = null
    var unusedState: Any? = null
    var result: Any? = null
    var key: String? = null
    var value: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        stateLabel = stateLabel or Int.MIN_VALUE
        // Both key and value must be set before resumption, or the !! throws NullPointerException.
        return (suspend { owner.checkAndSend(key!!, value!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
