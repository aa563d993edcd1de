/*
 * Holds the suspended state of ListUnwrapper.awaitStarted: the label, the latest result, a
 * captured ObjectRef and the Lifecycle being awaited. On resume, invokeSuspend calls awaitStarted
 * again with the stored lifecycle and hands it this object's completion as the caller to finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Continuation state of [ListUnwrapper.awaitStarted].
 */
class LifecycleContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var refHolder: Ref.ObjectRef<*>? = null
    @JvmField var result: Any? = null
    @JvmField var lifecycle: Lifecycle? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        // lifecycle must be stored before the coroutine suspends, or the !! throws a
        // NullPointerException on resume.
        return (suspend { ListUnwrapper.awaitStarted(lifecycle!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
