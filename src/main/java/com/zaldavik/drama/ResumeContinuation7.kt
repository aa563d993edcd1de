@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation7(
    val owner: InitGate,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var state: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? = run {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        this.owner.awaitReady(this)
    }
}
