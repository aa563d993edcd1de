/*
 * A two-argument suspend lambda that never suspends. invoke builds a fresh copy with the same
 * owner through create and runs it at once with a successful Unit result. That run reports the
 * value 6 together with the owner's viewPagerAdapter to ProcessTraceHelper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class LogEventLambda3(
    val owner: ShortPlayFragment2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LogEventLambda3(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs on a new instance, so nothing carries over between invocations.
        return (create(p1, p2 as Continuation<*>) as LogEventLambda3).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure passed in before doing the report.
        result.getOrThrow()
        ProcessTraceHelper.reportIntValue(
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key), 6,
            owner.viewPagerAdapter
        )
        return Unit
    }
}
