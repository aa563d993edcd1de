/*
 * A hand-written continuation that restarts BaseSyncRepository.fetchItems; the suppressions allow
 * it to extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation13(val machine: BaseSyncRepository, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var savedState: Any? = null
    var savedArg: Any? = null
    var suspendResult: Any? = null
    var labelBits: Int = 0
    var label: Int = 0
    var count: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        // Setting the sign bit of labelBits marks this continuation as resumed rather than freshly
        // started.
        labelBits = labelBits or Integer.MIN_VALUE
        // Throws NullPointerException if no completion was supplied.
        return (suspend { machine.fetchItems(count) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
