/*
 * Holds the suspension state of ShortPlayCollector2.emit. On resumption it stores the raw resumed
 * value, sets the top bit of label and starts emit(null) again with this continuation as
 * completion. The file-level suppression is what allows reading the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * ShortPlayCollector2.emit 挂起时使用的延续，
 * 保存状态标签、暂存的局部变量与恢复结果。
 */
internal class FlowEmitContinuation9(
    private val owner: ShortPlayCollector2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var spilledA: Any? = null
    var spilledB: Any? = null
    var spilledC: Any? = null
    var spilledD: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (suspend { owner.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
