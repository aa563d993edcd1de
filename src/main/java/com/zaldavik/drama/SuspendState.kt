/*
 * A ContinuationImpl subclass whose fields hold state across a suspension, and whose invokeSuspend
 * re-enters AdResponseFetcher.fetchAdResponse with itself as the continuation. The suppressions
 * let the file extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendState : ContinuationImpl {
    @JvmField
    var value: Any? = null
    @JvmField
    var count: Int = 0
    @JvmField
    var index: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var element: Any? = null
    @JvmField
    var accumulator: Any? = null
    @JvmField
    var iterator: Iterator<*>? = null
    @JvmField
    var item: Any? = null
    @JvmField
    var block: Function2<*, *, *>? = null

    constructor(completion: Continuation<Any?>?) : super(completion)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw Result content, so a failure is kept in its wrapper rather than thrown
        // here.
        this.result = result.value
        // Sets the sign bit and keeps the low bits. For example, 3 becomes -2147483645.
        this.index = this.index or 0x80000000.toInt()
        AdResponseFetcher.TAG
        // Runs the lambda on the current thread with no dispatcher. It returns COROUTINE_SUSPENDED
        // if the fetch suspends, and otherwise the fetch's result.
        return (suspend { AdResponseFetcher.fetchAdResponse(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
