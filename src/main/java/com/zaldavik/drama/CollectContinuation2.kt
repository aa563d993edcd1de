/*
 * Holds the saved locals, the last resume result and the label of a suspended ConfigSyncer.runLoop
 * call. When resumed, invokeSuspend stores the result, marks the label and calls runLoop again
 * with savedFlag, completing through this continuation's own completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Continuation state of [ConfigSyncer.runLoop].
 */
class CollectContinuation2(
    @JvmField val owner: ConfigSyncer,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField var savedValue: Any? = null
    @JvmField var savedTime: Long = 0L
    @JvmField var savedFlag: Boolean = false
    @JvmField var savedState: Any? = null
    @JvmField var savedOwner: Any? = null
    @JvmField var savedIndex: Int = 0
    @JvmField var savedFirst: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and leaves the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return (suspend { owner.runLoop(savedFlag) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
