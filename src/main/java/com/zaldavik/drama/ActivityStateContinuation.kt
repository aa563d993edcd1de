/*
 * Continuation that, when resumed, stores the incoming result, sets the top bit of label, and then
 * runs ReflectionUtils.showRecommendDialog with arg0 and savedList. That call's outcome goes on to
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ActivityStateContinuation(
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    // Fields for coroutine state
    var label: Int = 0
    var arg0: DepstuffActivity? = null
    var state: Any? = null
    var savedValue: Any? = null
    var savedMap: Any? = null
    var savedList: Any? = null
    var savedExtra: Any? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // arg0!! and completion!! throw NullPointerException when unset. savedList must be a
        // MutableList, but its element type goes unchecked at this cast.
        return (suspend { ReflectionUtils.showRecommendDialog(arg0!!, savedList as MutableList<String>) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
