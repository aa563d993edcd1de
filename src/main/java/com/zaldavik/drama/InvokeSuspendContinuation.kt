/*
 * A continuation that launches a suspend call to the SelectionService's loadBannerAd, passing
 * appContext cast to Application; appContext must be set before resumption or the cast fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import android.app.Application
import android.content.Context
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InvokeSuspendContinuation(val adTracker: SelectionService, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var appContext: Context? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label marks the state machine as resumed, following the usual
        // Kotlin coroutine convention.
        this.label = this.label or Int.MIN_VALUE
        return (suspend { adTracker.loadBannerAd(appContext as Application, "", 0, null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
