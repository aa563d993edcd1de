/*
 * Two-argument suspend lambda that runs FeedItem.load with values read from shared references.
 * create copies every captured value into a new instance bound to the given completion, and invoke
 * builds one and starts it. invokeSuspend is a two-state machine: label 0 reads the refs, calls
 * load and either suspends or returns its result, and label 1 returns the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class ResultCollectorLambda(
    val source: FeedItem,
    val elementRef: Ref.ObjectRef<Any?>,
    val sessionRef: Ref.ObjectRef<Any?>,
    val resultSource: ImageRequest,
    val input: Any?,
    val stateRef: Ref.ObjectRef<Any?>,
    val callback: FeedLoadCallback,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run, 1 once load has started; any other value throws.
     */
    var label: Int = 0

    /**
     * The first argument is ignored; only the completion differs between copies.
     */
    override fun create(value: Any?, completion: Continuation<*>): ResultCollectorLambda =
        ResultCollectorLambda(source, elementRef, sessionRef, resultSource, input, stateRef, callback, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>)).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure handed to the first step instead of starting the load.
                result.getOrThrow()
                // The refs are read when the lambda runs, not when it is built, so updates made
                // after creation are seen; a ref holding another type throws ClassCastException.
                val element = elementRef.element as CacheKey?
                val element1 = sessionRef.element as ItemLists?
                val element2 = stateRef.element as FeedLoadState?
                label = 1

                val o1 = FeedItem.load(
                    source, element, element1,
                    resultSource, input, element2, callback, this
                )
                // When load suspends, it later resumes this object with its outcome.
                if (o1 === coroutineSuspended) {
                    return coroutineSuspended
                }
                return o1

            }

            1 -> {
                // Delivers the resumed value or rethrows its failure.
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
