/*
 * Implements a suspend function that never suspends: it rethrows a failed input result and
 * otherwise completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class UnitSuspendLambda(i: Int, completion: Continuation<*>?) : SuspendLambda(i, completion as Continuation<Any?>?), Function1<Continuation<Any?>, Any?> {

    /**
     * Copies always take arity 1, whatever arity built the original.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return UnitSuspendLambda(1, completion as Continuation<Any?>)
    }

    /**
     * Each call gets a fresh copy, so shared instances keep no per-call state.
     */
    override fun invoke(completion: Continuation<Any?>): Any? {
        return (this.create(completion) as UnitSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        o.getOrThrow()
        return kotlin.Unit
    }
}
