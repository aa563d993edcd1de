/*
 * Runs a coroutine body that starts two async loads from the repository, one for each id list,
 * then awaits the first load and then the second and combines the two results. The body is a
 * hand-written state machine: between resumptions it keeps the scope, the pending second Deferred
 * and the first LoadResult in fields, and label records where to continue. The outcome is a
 * WrappedValue error when both loads fail or the merged list is empty. Otherwise it is a
 * TaggedValue2 holding the merged list and a flag that says whether either side had content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** Fetches both lists in parallel and merges the two results into one. */
class MergeSuspendLambda(
    private val repository: DramaRepository,
    private val firstIds: ArrayList<Any?>,
    private val secondIds: ArrayList<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * The receiver scope, set only by create; invokeSuspend needs it at label 0 to launch both
     * loads.
     */
    private var scope: Any? = null
    /**
     * Keeps the second Deferred while the first is awaited, because local variables do not survive
     * a resume.
     */
    private var secondDeferred: Any? = null
    /**
     * Result of the first load, kept so that a resume at label 2 can pair it with the second
     * result.
     */
    private var firstResult: LoadResult? = null
    /**
     * 0 means not started, 1 means suspended on the first await and 2 means suspended on the
     * second; any other value throws.
     */
    private var label: Int = 0

    /**
     * Builds a fresh instance with the same inputs on each call, so label and the saved fields are
     * never shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = MergeSuspendLambda(repository, firstIds, secondIds, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    /**
     * Returns either the final result or COROUTINE_SUSPENDED when an await has to wait.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as MergeSuspendLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var error: ErrorInfo2? = null
        var hasMore = true
        val first: LoadResult
        val secondValue: Any?
        when (label) {
            // Label 1 shares this branch with label 0 so that both paths reach the second await
            // through the same code.
            0, 1 -> {
                val secondDeferred: Deferred<Any?>
                val firstValue: Any?
                if (label == 0) {
                    result.getOrThrow()
                    val scope = this.scope as CoroutineScope
                    // Both async calls are made before any await, so the two loads run
                    // concurrently.
                    val firstDeferred = scope.async(
                        block = PrimaryFetchLambda(repository, firstIds, null) as suspend CoroutineScope.() -> Any?
                    )
                    secondDeferred = scope.async(
                        block = SecondaryFetchLambda(repository, secondIds, null) as suspend CoroutineScope.() -> Any?
                    )
                    this.secondDeferred = secondDeferred
                    // label is set before suspending so that the resume enters the else branch
                    // below with the first value in result.
                    label = 1
                    val awaited = (suspend { firstDeferred.await() }).startCoroutineUninterceptedOrReturn(this)
                    if (awaited === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    firstValue = awaited
                } else {
                    secondDeferred = this.secondDeferred as Deferred<Any?>
                    firstValue = result.getOrThrow()
                }
                first = firstValue as LoadResult
                firstResult = first
                label = 2
                val awaited = (suspend { secondDeferred.await() }).startCoroutineUninterceptedOrReturn(this)
                if (awaited === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                secondValue = awaited
            }
            2 -> {
                first = firstResult as LoadResult
                secondValue = result.getOrThrow()
            }
            else -> throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        }
        val second = secondValue as LoadResult
        // hasMore becomes false only when neither side has content; one non-empty side keeps it
        // true.
        if (!ListUnwrapper.hasContent(first) && !ListUnwrapper.hasContent(second)) {
            hasMore = false
        }
        // Only a failure on both sides is reported as an error.
        if (ListUnwrapper.extractResult(first) != null && ListUnwrapper.extractResult(second) != null) {
            error = ErrorInfo2.LOAD_FAILED
        }
        val firstItems = ListUnwrapper.extractPayload(first) as List<Any?>?
        val firstList = firstItems ?: emptyList()
        val secondItems = ListUnwrapper.extractPayload(second) as List<Any?>?
        val merged = ListUtils.merge(firstList, secondItems ?: emptyList())
        // An error is returned even when the merged list has items.
        if (error != null) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return WrappedValue(error)
        }
        // For example, if neither load fails but both payloads are empty, the caller gets EMPTY
        // rather than an empty list.
        if (merged.isEmpty()) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return WrappedValue(ErrorInfo2.EMPTY)
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return TaggedValue2(merged.toMutableList(), hasMore)
    }
}
