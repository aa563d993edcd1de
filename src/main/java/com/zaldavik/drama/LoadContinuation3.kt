/*
 * Continuation state for PageCache.load that keeps its working fields and, when resumed, restarts
 * the load for the saved owner. The suppressions allow it to extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// PageCache.load 的续体状态
class LoadContinuation3(val loader: PageCache, completion: Continuation<Any?>?):
    ContinuationImpl(completion) {
    var items: ArrayList<AdSlot>? = null
    var current: Any? = null
    var result: Any? = null
    var label = 0
    var owner: AdSlot? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on label while the lower bits keep the earlier state.
        label = label or 0x80000000.toInt()
        // owner and completion must be set before resumption; if either is null, this line throws
        // NullPointerException.
        return (suspend { loader.load(owner!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
