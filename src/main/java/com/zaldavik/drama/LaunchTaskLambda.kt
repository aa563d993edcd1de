/*
 * A suspend lambda runs a LaunchTaskIoLambda built from key and flag on Dispatchers.IO through
 * withContext. Label 0 starts the switch and returns COROUTINE_SUSPENDED if it suspends. Label 1
 * is the resume, which rethrows any failure from the IO block. Both paths finish with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchTaskLambda(
    @JvmField val key: String,
    @JvmField val flag: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    /**
     * The receiver value is ignored, so each copy carries only key and flag.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LaunchTaskLambda(key, flag, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as LaunchTaskLambda).invokeSuspend(Result.success(Unit))

    // Runs the task on the IO dispatcher.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scheduler = Dispatchers.IO
                // The null completion makes this instance a template, and withContext creates the
                // running copy from it through create.
                val task = LaunchTaskIoLambda(key, flag, null)
                label = 1
                val block = task as suspend CoroutineScope.() -> Any?
                if ((suspend { withContext(scheduler, block) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), StringKeys.key))
        }
        return Unit
    }
}
