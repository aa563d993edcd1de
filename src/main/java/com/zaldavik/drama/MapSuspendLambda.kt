/*
 * A one-argument suspend lambda that passes a fixed map of values to the callback in
 * AdConfigManager.settings. create copies it with a new completion, and invoke builds such a copy
 * and runs its body at once. SuspendLambda is internal to the standard library, so the file
 * suppresses the visibility errors that would block extending it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class MapSuspendLambda(
    private val values: Map<String, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<*>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return MapSuspendLambda(values, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<*>): Any? {
        return (create(p1) as MapSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the exception when the lambda is resumed with a failure, so the callback is not
        // reached in that case.
        result.getOrThrow()
        // No registered callback: nothing is invoked and null is returned
        val callback = AdConfigManager.settings ?: return null
        callback.invoke(values)
        return Unit
    }
}
