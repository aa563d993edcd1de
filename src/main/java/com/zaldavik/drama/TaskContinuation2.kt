/*
 * Continuation for a ResultSink call. When resumed, it saves the raw result, sets the top bit of
 * bits, and restarts outer.refreshItems with the stored list and helper. That call resumes
 * completion, not this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TaskContinuation2(
    private val outer: ResultSink,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.rawResult = result
        this.bits = this.bits or Int.MIN_VALUE
        // Before resumption, list must hold IndexedEntry values and helper and completion must be
        // non-null. The cast is unchecked, and each !! throws NullPointerException on null.
        @Suppress("UNCHECKED_CAST")
        return (suspend { outer.refreshItems(outer, list as List<IndexedEntry>, helper!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }

    var helper: PageCacheStore? = null
	var result: Any? = null
	var rawResult: Any? = null
	var bits: Int = 0
	var flags: Int = 0
    var item: Any? = null
    var list: List<*>? = null
    var value: Any? = null
	var extra: Any? = null
	var first: Any? = null
}
