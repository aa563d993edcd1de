@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    val owner: CoroutineGate,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var stateLabel: Int = 0
    var resultValue: Any? = null
    var unusedState: Any? = null
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        stateLabel = stateLabel or Int.MIN_VALUE
        return owner.checkAndSend(null, null, this)
    }
}
