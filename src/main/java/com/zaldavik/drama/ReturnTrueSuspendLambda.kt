/*
 * Implements a one-argument suspend lambda that finishes at once with true. invoke treats its
 * argument as the completion continuation, creates a fresh instance bound to it, and runs the
 * body. The body ignores the result passed in and returns true without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ReturnTrueSuspendLambda(type: Int, completion: Continuation<Any?>?) :
    SuspendLambda(type, completion), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ReturnTrueSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ReturnTrueSuspendLambda(
            1,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        return true
    }
}
