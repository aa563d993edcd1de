/*
 * The suppressions let this file reach internal members such as Result.value. The continuation
 * records the resumed result for a write to a StreamWriter, marks resultFlags instead of a label,
 * and starts CoroutineHelper.writeToStream again with the stored owner and receiver under the same
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation6(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var offset: Long = 0L
    @JvmField
    var resultFlags: Int = 0
    @JvmField
    var owner: Any? = null
    @JvmField
    var receiver: StreamWriter? = null
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // Keep the raw resumed value and flag the label as resumed before re-entering
        result = value.value
        // Sets the sign bit; for example, a resultFlags of 0 becomes Integer.MIN_VALUE.
        resultFlags = resultFlags.or(Integer.MIN_VALUE)
        // The owner and receiver are passed as they stand, even if null. A null completion makes
        // !! throw.
        return (suspend { CoroutineHelper.writeToStream(owner, receiver) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
