/*
 * Suspend lambda taking a FlowCollector and a Throwable, shaped like a flow catch handler, whose
 * body depends on variant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class FlowCollectorLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(arity, completion), (FlowCollector<Any?>, Throwable, Continuation<Any?>) -> Any? {
    override fun invoke(p1: FlowCollector<Any?>, p2: Throwable, p3: Continuation<Any?>): Any? {
        // Each invoke builds a fresh instance bound to the caller's continuation and runs it at
        // once. Variants outside 0..7 become 8: variant 12 runs as 8, while 3 stays 3. The
        // collector and throwable are not passed on.
        val index =
            if (variant in 0..7) {
                variant
            } else {
                8
            }
        return FlowCollectorLambda(3, p3, index).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if resumed with a failure; otherwise every variant completes with Unit, and
        // only variant 4 does extra work.
        result.getOrThrow()
        when (variant) {
            4 -> {
                val reporter = ErrorReporter2
                StringDecoder.xorDecode(byteArrayOf(), ByteKeyTable.key)
            }
        }
        return Unit
    }
}
