/*
 * Suspend lambda over a list and a continuation: create copies the list into L$0 of a fresh
 * instance, and invoke builds one and starts it. Its state machine fetches the repository and, for
 * a non-null list, runs DramaJsonHelper.runOnIoDispatcher, returning COROUTINE_SUSPENDED if that
 * work suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ListSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var `L$0`: Any? = null
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ListSuspendLambda(2, completion as Continuation<Any?>)
        lambda.`L$0` = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A null or non-list first argument fails the cast here, so list can only be null when
        // create is called directly.
        return (create(p1 as List<*>, p2 as Continuation<*>) as ListSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val list = `L$0` as List<*>?
        when (label) {
            0 -> {
                result.getOrThrow()
                val repository = AppContextProvider.getRepository()
                // Set before the work starts, so a resumed call goes to branch 1 instead of
                // running the work again.
                label = 1
                if (suspend { if (list != null) DramaJsonHelper.runOnIoDispatcher(repository, list) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumption path: getOrThrow rethrows whatever failure the suspended work ended with.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        }
        return Unit
    }
}
