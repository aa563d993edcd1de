/*
 * Holds the resume state for PageLoader.toggleFavoriteCountInDB and, when resumed, calls it again
 * with false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ToggleContinuation(
    val owner: PageLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value

        // Flags the continuation as resumed so the owner re-enters its state machine
        label = label or Int.MIN_VALUE
        // Passes this object, not the outer completion, as the completion, so the restarted call
        // completes back into this continuation.
        return (suspend { owner.toggleFavoriteCountInDB(false) }).startCoroutineUninterceptedOrReturn(this)
    }

    var flag: Boolean = false
}
