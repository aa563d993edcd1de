/*
 * ShortPlayContinuation is a continuation frame for SdkInitializer: its fields hold state across
 * suspension, and each resume restarts initWithRetry with the stored application and config.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.app.Application
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class ShortPlayContinuation(
    val owner: SdkInitializer,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var stateLabel: Int = 0
    var result: Any? = null
    var value: Any? = null
    var index: Int = 0
    var payload: Any? = null
    var application: Application? = null
    var config: JOWOSdk.Config? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.stateLabel = this.stateLabel or Int.MIN_VALUE
        // application must be a Coiatio and config non-null, or resuming throws; the result comes
        // back directly or as COROUTINE_SUSPENDED.
        val va = (suspend { SdkInitializer.initWithRetry(application as Coiatio, config!!) }).startCoroutineUninterceptedOrReturn(completion!!)
        return va
    }
}
