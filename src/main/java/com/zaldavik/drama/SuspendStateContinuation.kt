/*
 * A continuation for FeedLoader.fetchPage whose fields hold state between resumptions. Each
 * resumption stores the incoming result, sets label's sign bit and restarts fetchPage(step) with
 * the completion. The suppressions permit subclassing the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendStateContinuation(
    val outer: FeedLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: LoadResult? = null
    var items: List<Any?>? = null
    var resultValue: Any? = null
    var state: NamedItems? = null
    var status: ErrorInfo2? = null
    var listA: List<Any?>? = null
    var listB: List<Any?>? = null
    var step: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        resultValue = o
        label = label or Int.MIN_VALUE
        // completion!! throws if the continuation was built with a null completion.
        return (suspend { outer.fetchPage(step) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
