/*
 * Re-runs owner.deleteOlderThan with the stored days whenever resumed, passing its outcome to the
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateContinuation4(
    val owner: CacheCleaner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var owner2: Any? = null
    var labelState: Int = 0
    var result: Any? = null
    /**
     * Must hold the value from the first call; otherwise the rerun passes 0.
     */
    var days: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelState = labelState or Int.MIN_VALUE
        return (suspend { owner.deleteOlderThan(days) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
