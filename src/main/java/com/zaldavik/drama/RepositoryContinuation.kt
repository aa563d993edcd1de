/*
 * Hand-built continuation for DramaCacheManager.pickNextItem: on resume it stores the result, sets
 * the sign bit of state, and restarts pickNextItem with the saved item and flag under its own
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RepositoryContinuation(val owner: DramaCacheManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state = 0
    var item: DramaSummary? = null
    var flag: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or Integer.MIN_VALUE
        // item must be set before resumption, or the non-null assertion throws.
        return (suspend { owner.pickNextItem(item!!, flag) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
