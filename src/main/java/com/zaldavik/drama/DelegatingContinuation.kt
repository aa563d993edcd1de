/*
 * Continuation frame for DramaPlayFragment's loading step. It stores the resumed result, an
 * episode slot and a data slot, and on resume it restarts DramaPlayFragment.loadDrama for the
 * owner, completing into the outer continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DelegatingContinuation(
    @JvmField val owner: DramaPlayFragment,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var value: Result<Any?> = Result.success(null)
    var label = 0
    var episode: DramaPlayFragment? = null
    var data: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        value = result
        label = label or Int.MIN_VALUE
        // data must hold a String before this runs; the cast fails if it is null or of another
        // type.
        return (suspend { DramaPlayFragment.loadDrama(owner, data as String) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
