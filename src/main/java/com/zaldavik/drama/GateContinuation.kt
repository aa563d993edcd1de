/*
 * Carries the suspended state of ItemRegistry.fetchItems between suspensions, with fields for its
 * arguments and locals. On resume, invokeSuspend stores the result, sets the sign bit of
 * stateBits, and re-enters fetchItems. adType and adSlot must be set before that resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GateContinuation(
    private val owner: ItemRegistry,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var stateBits: Int = 0
    @JvmField var bucket: PageCache? = null
    @JvmField var result: Any? = null
    @JvmField var refresh: Boolean = false
    @JvmField var adSlot: AdSlot? = null
    @JvmField var adType: AdType? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // Once the sign bit is set, a later resume only returns the stored value or rethrows its
        // failure.
        if (stateBits and Int.MIN_VALUE != 0) return value.getOrThrow()
        // 置 stateBits 的最高位，标记为恢复调用
        stateBits = stateBits or Int.MIN_VALUE
        // 以恢复状态进入 fetchItems
        return (suspend { owner.fetchItems(adType!!, adSlot!!, refresh) }).startCoroutineUninterceptedOrReturn(this)
    }
}
