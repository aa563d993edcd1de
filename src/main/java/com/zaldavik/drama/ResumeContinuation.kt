/*
 * Restarts AdPreloader.loadBannerAd with the stored context, holder and callback, passing 0. The
 * context must be an Application, the holder non-null and the callback a TransactionLambda, or the
 * cast or the non-null assertion throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.app.Application
import android.content.Context
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    @JvmField val owner: AdPreloader,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @JvmField var onResult: Function1<*, *>? = null
    @JvmField var context: Context? = null
    @JvmField var holder: VideoInfo? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes -2147483647.
        this.label = label or Integer.MIN_VALUE
        return (suspend { owner.loadBannerAd(context as Application, holder!!, 0, onResult as TransactionLambda) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
