@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableJob

internal class JobContinuation(
    private val owner: HttpStatement,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var job: CompletableJob? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The response is not among the saved fields: it resumes consumeResponse's one suspension, the join of its job.
        return (suspend { job!!.join() }).startCoroutineUninterceptedOrReturn(this)
    }
}
