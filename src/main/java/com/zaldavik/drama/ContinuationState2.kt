/*
 * Hand-written continuation for PageLoader.loadAll that subclasses Kotlin's internal
 * ContinuationImpl, hence the suppressed visibility checks. Its fields hold the saved state of a
 * suspended call. On resume it stores the result, sets the label's sign bit and runs loadAll(flag)
 * again with the outer completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ContinuationState2(val loader: PageLoader, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var label: Int = 0
    var savedState: Any? = null
    var savedSource: Any? = null
    var savedTarget: Any? = null
    var result: Any? = null
    var flag: Boolean = false
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        // completion!! throws if this continuation was built without a completion.
        return (suspend { loader.loadAll(flag) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
