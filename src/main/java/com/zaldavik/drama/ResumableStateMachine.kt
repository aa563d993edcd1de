/*
 * Holds a suspended call's saved lists, element, iterator and label between suspensions. On
 * resume, invokeSuspend stores the result value, ORs the sign bit into label and restarts
 * JsonScanner.invokeSuspend with receiver and inputList. It runs under completion, which must be
 * non-null. The suppression lets this file use the library-internal ContinuationImpl and
 * Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumableStateMachine(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var receiver: Any? = null

    @JvmField
    var inputList: List<*>? = null

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var pendingList: List<*>? = null

    @JvmField
    var mergedList: List<*>? = null

    @JvmField
    var element: Any? = null

    @JvmField
    var outputList: List<*>? = null

    @JvmField
    var iterator: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return (suspend { JsonScanner.invokeSuspend(receiver, inputList) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
