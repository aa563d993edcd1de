/*
 * Continuation that runs BodyConverter.fetchList as a suspend call. On the first resume it sets
 * the sign bit of resultLabel and starts the call. On any later resume it sees that bit and
 * returns the delivered value, or rethrows it if it is a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConverterStateContinuation(
    private val owner: BodyConverter,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        if (this.resultLabel and Int.MIN_VALUE != 0) return result.getOrThrow()
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        return (suspend { owner.fetchList() }).startCoroutineUninterceptedOrReturn(this)
    }
}
