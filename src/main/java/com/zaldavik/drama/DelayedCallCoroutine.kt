/*
 * Runs CountdownViewModel.countdown once for the owner as a two-argument suspend lambda, resuming
 * itself through stepIndex and finishing with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class DelayedCallCoroutine(
    val owner: CountdownViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 means the countdown has not started and 1 means it was already launched; any other value
     * makes invokeSuspend throw.
     */
    var stepIndex: Int = 0
    /**
     * Builds a fresh instance for each launch so every run has its own stepIndex; the scope value
     * is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayedCallCoroutine(owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as DelayedCallCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.stepIndex) {
            0 -> {
                o.getOrThrow()
                this.stepIndex = 1
                // stepIndex is set before starting so a later resume enters case 1; a suspended
                // marker is passed up, otherwise control falls through to Unit.
                if (suspend { CountdownViewModel.countdown(this.owner, 10, 1000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }

            // Rethrows a failure from the countdown before completing.
            1 -> o.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        }
        return Unit
    }
}
