/*
 * A two-argument suspend lambda that looks for an ExceptionKey attribute in the scope of the owner
 * of its subject, an ErrorDetail. It returns null when the attribute is absent and throws
 * ClassCastException when it is present. create stores the argument in a fresh instance, and
 * invoke runs that instance at once and always returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ScopeCheckLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {

    var subject: Any? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ScopeCheckLambda(2, completion as Continuation<Any?>)
        lambda.subject = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<*>) as ScopeCheckLambda).invokeSuspend(Result.success(Unit))
        return null
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        o.getOrThrow()
        if ((this.subject as ErrorDetail).owner().scope().attributes()
                .getOrNull(ExceptionKey.key) == null
        ) {
            return null
        }
        throw ClassCastException()
    }


}
