/*
 * Drives one call of DramaCacheManager.loadTopDramas, keeping the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultContinuation(
    val owner: DramaCacheManager,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var suspendLabel: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, suspendLabel 0 starts the call after becoming Int.MIN_VALUE; the next entry
        // sees that bit set and returns or rethrows the result.
        if (suspendLabel and Int.MIN_VALUE != 0) return result.getOrThrow()
        suspendLabel = suspendLabel or Int.MIN_VALUE
        return (suspend { owner.loadTopDramas() }).startCoroutineUninterceptedOrReturn(this)
    }
}
