@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import android.app.Application
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResolveContinuation(
    val outer: IntegrityTokenHelper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedObjectA: Any? = null
    var savedArg: Any? = null
    var savedLongA: Long = 0L
    var savedObjectB: Any? = null
    var savedLongB: Long = 0L
    var savedObjectC: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(o: kotlin.Result<Any?>): Any? {
        result = o
        // Sign bit tells the outer state machine that it is being resumed.
        label = label or (1 shl 31)
        // Resumes the call with the application and project number it spilled, as the build's continuations do.
        return (suspend {
            outer.requestIntegrityToken(savedObjectA as Application, savedLongA)
        }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
