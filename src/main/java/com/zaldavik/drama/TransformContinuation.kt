/*
 * Continuation for SectionRepository.fetchItems. The first resume sets the top bit of label and
 * starts fetchItems, handing its outcome to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TransformContinuation(
        val outer: SectionRepository,
        completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    // fetchItems 挂起时保存的状态
    var target: SectionState? = null
    var savedRepository: SectionRepository? = null
    var stashed: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Once the top bit is set, a later resume returns the value or rethrows the failure it
        // carries instead of fetching again.
        if (this.label and Int.MIN_VALUE != 0) return result.getOrThrow()
        this.label = this.label or Int.MIN_VALUE
        return (suspend { outer.fetchItems() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
