/*
 * Holds the suspended state of a call to loadInterstitialAd on an InterstitialAdLoader3: the
 * context, ad unit id and placement it received, a step label and the last resumed value. On
 * resume it restarts loadInterstitialAd with those saved arguments on the outer completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextContinuation3(
    val repo: InterstitialAdLoader3,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var context: Context? = null
    var adUnitId: String? = null
    var placement: String? = null
    var label: Int = 0
    var result: Any? = null
    /**
     * Both context and adUnitId must be set before any resume, because both are force-unwrapped
     * here.
     */
    public override fun invokeSuspend(p: Result<Any?>): Any? {
        result = p.value
        label = label or Int.MIN_VALUE
        // Delegate to the function's body re-entrant call, which will detect MIN_VALUE and resume
        return (suspend { repo.loadInterstitialAd(context!!, adUnitId!!, placement) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
