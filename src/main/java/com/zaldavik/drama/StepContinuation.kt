/*
 * A continuation object keeps saved values in p0, p1 and label between suspensions of
 * BackgroundSyncer.syncAll. Resuming it stores the result, flags label and calls syncAll again
 * with the saved p0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StepContinuation(
    @JvmField val owner: BackgroundSyncer,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var p0: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var p1: Any? = null

    // Marks the continuation as resumed and re-enters the owner's state machine.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, and the lower bits keep the step number.
        label = label or Int.MIN_VALUE
        // p0 must hold a TriggerType2, and completion must be non-null, or this throws.
        return (suspend { owner.syncAll(p0 as TriggerType2) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
