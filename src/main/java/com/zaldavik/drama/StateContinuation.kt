/*
 * Stores a result and marks its label like ResumeContinuation, then restarts
 * StringDecoder.fetchAsync with value and temp. Both must be Strings when resumed, or the cast
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class StateContinuation(
    @JvmField val owner: StringDecoder,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @JvmField var value: Any? = null
    @JvmField var temp: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return (suspend { owner.fetchAsync(value as String, temp as String) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
