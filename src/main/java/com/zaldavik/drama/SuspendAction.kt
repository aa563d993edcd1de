/*
 * Wraps a NotificationPoster's post() call as a one-argument coroutine lambda. Invoking it with a
 * continuation creates a fresh instance and starts its state machine. Step 0 calls post() and
 * returns COROUTINE_SUSPENDED if post suspends. On resumption, step 1 rethrows any failure carried
 * in the result and then finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

class SuspendAction(
    private val block: NotificationPoster,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    // 协程状态机的当前步骤
    var label = 0

    override fun create(completion: Continuation<*>) =
        SuspendAction(block, completion as Continuation<Any?>)

    override operator fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as SuspendAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Advancing the label before calling post makes a resumption enter step 1 instead
                // of posting a second time.
                label = 1
                if (block.post() === coroutine) return coroutine
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.KEY))
        }
        return Unit
    }
}
