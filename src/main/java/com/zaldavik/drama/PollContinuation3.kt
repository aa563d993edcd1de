/*
 * Keeps the state of a PollOwner.poll call across suspension. On resume it stores the result, sets
 * label's sign bit and restarts poll with the saved Z$0 flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PollContinuation3(
    val owner: PollOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var `Z$0`: Boolean = false

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = this.label or Int.MIN_VALUE
        // Z$0 must hold the flag the first call used, or the retried poll runs with a different
        // argument.
        return (suspend { this.owner.poll(`Z$0`) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
