/*
 * Continuation that resumes a suspended AnalyticsTracker2.trackEvent call. On resume it stores the
 * outcome, sets the top bit of label, and restarts trackEvent with the saved context and two null
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import android.content.Context

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation3(
        val owner: AnalyticsTracker2,
        continuation: ContinuationImpl?
    ) : ContinuationImpl(continuation) {
        var result: Result<Any?> = Result.success(null)
        var label: Int = 0
        var context: Context? = null

        override fun invokeSuspend(outcome: Result<Any?>): Any? {
            this.result = outcome
            this.label = this.label or Int.MIN_VALUE
            // Returns COROUTINE_SUSPENDED or the result of trackEvent directly.
            return (suspend { owner.trackEvent(context, null, null) }).startCoroutineUninterceptedOrReturn(completion!!)
        }
    }
