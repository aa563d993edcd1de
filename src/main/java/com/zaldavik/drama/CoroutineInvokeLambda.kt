/*
 * Implements a two-argument suspend lambda that hands its stored event to ActionRegistry.action.
 * invoke makes a fresh copy bound to the given continuation through create, then runs that copy's
 * invokeSuspend once with a success result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CoroutineInvokeLambda(val block: AnalyticsEvent, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored; the copy shares this instance's block.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CoroutineInvokeLambda(block, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as CoroutineInvokeLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure result is rethrown here before the action runs, and Unit is returned without
        // suspending.
        result.getOrThrow()
        ActionRegistry.action.invoke(block)
        return Unit
    }

}
