/*
 * The suppressions let this file reach internal members such as Result.value. The continuation
 * records the resumed result for a read from a ByteReadChannel, marks its label, and then starts
 * CoroutineHelper.readFromChannel again with the stored owner under the same completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation6(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var owner: ByteReadChannel? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var resultFlags: Int = 0
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // Keep the raw resumed value and flag the label as resumed before re-entering
        result = value.value
        // Setting the sign bit makes the label negative; for example, 1 becomes -2147483647.
        label = label.or(Integer.MIN_VALUE)
        // The completion must be non-null, or !! throws. Offset 0 is always passed here.
        return (suspend { CoroutineHelper.readFromChannel(owner, 0) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
