/*
 * Continuation that resumes BlurbWidgetUpdater.requestData: on each resume it stores the incoming
 * result, sets the sign bit of label, and restarts requestData with the held argument, returning
 * either its value or a suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class CallbackContinuation2(
    val owner: BlurbWidgetUpdater,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var service: Category? = null

    var savedValue: Any? = null

    var label: Int = 0

    var target: BlurbWidgetUpdater? = null

    var argument: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = (result)

        label = (this.label or Int.MIN_VALUE)
        // argument must be null or a HashMap, or the cast throws.
        return (suspend { owner.requestData(argument as HashMap<Any, Any>?) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
