/*
 * Holds the suspended state of SourceLoader.loadOnce. The fields keep the resume label, the latest
 * result and saved locals. invokeSuspend re-enters loadOnce with the saved argument, so the call
 * continues from the label stored here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Continuation state of [SourceLoader.loadOnce].
 */
class FetchCallback(
    @JvmField val owner: SourceLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var resultCache: Any? = null
    @JvmField var result: Any? = null
    @JvmField var savedArg: Any? = null
    @JvmField var savedData: Any? = null
    @JvmField var savedOwner: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit flags this call as a resume while the low bits keep the label, so
        // the stored state point is not lost.
        this.label = this.label or Integer.MIN_VALUE
        // savedArg must already hold an AdConfig4, or the cast throws, and completion must be set,
        // or the !! throws.
        return (suspend { owner.loadOnce(savedArg as AdConfig4, false, null) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
