/*
 * Resumes CacheManager.processQueue after it suspends: invokeSuspend stores the result, flags a
 * resumption and calls processQueue again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation
        (@JvmField val owner: CacheManager, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField
    var stateBits: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var savedState: Any? = null
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var savedResult: Any? = null

    override fun invokeSuspend(res: Result<Any?>): Any? {
        this.result = res
        // Marks this call as a resumption of the suspended owner call
        this.stateBits = this.stateBits or Int.MIN_VALUE
        // Returns COROUTINE_SUSPENDED if processQueue suspends again, otherwise its finished
        // value, which the base continuation then hands on to completion.
        return (suspend { this.owner.processQueue() }).startCoroutineUninterceptedOrReturn(this)
    }
}
