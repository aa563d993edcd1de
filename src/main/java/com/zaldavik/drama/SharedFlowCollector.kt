/*
 * A suspend lambda that collects the events flow of the fragment's shared StateViewModel3 with an
 * EventCollector3 and never returns normally. invokeSuspend is a two-state machine: state 0 starts
 * collection and returns COROUTINE_SUSPENDED when it pauses, and state 1 is the resume, which
 * rethrows any failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class SharedFlowCollector(val fragment: DramaPlayerFragment3, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SharedFlowCollector(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SharedFlowCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val events = (fragment.sharedViewModel.value as StateViewModel3).events
                val collector = EventCollector3(fragment, 0)
                // label is set before starting, so a later resume enters state 1 instead of
                // starting a second collection.
                label = 1
                // Collecting a shared flow never completes normally
                if ((suspend { events.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        }
        // Any path that gets past collection without suspending or throwing ends here.
        throw KotlinNothingValueException()
    }
}
