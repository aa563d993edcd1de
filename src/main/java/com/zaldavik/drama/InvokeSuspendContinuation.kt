@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InvokeSuspendContinuation(val adTracker: AdTracker, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var appContext: Context? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return adTracker.loadBannerAd(null, null, 0, null, this)
    }
}
