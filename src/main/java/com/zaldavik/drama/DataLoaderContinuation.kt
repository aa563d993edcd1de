/*
 * Holds the saved state of a suspended InitGate.initPrimary call and, on resume, runs that call
 * again with the saved arguments, handing its result straight to the outer completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import android.app.Application
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DataLoaderContinuation(
    val owner: InitGate,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedArgument: Any? = null
    var savedValue: Any? = null
    var savedState: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value

        // Flags the continuation as resumed so the owner re-enters its state machine
        label = label or Int.MIN_VALUE
        // Fails with a cast error unless savedArgument is an Application and the other two fields
        // are Strings, and a null completion throws here.
        return (suspend { owner.initPrimary(savedArgument as Application, savedValue as String, savedState as String) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
