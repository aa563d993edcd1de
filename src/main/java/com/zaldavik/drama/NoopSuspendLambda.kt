/*
 * A one-argument suspend lambda has a body that only rethrows a failed resume result and otherwise
 * returns Unit, so calling it completes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class NoopSuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function1<Any?, Any?> {
    /**
     * Each copy is built with arity 1, whatever arity the original was given.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        NoopSuspendLambda(1, completion as Continuation<Any?>)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as NoopSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.getOrThrow()
        return Unit
    }
}
