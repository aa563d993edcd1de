package com.zaldavik.drama

import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextContinuation2(val owner: AdTracker, continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    var context: Context? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.loadSplashAd(null, null, null, this)
    }
}
