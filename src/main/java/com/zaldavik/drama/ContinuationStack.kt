package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a [Pipeline]'s interceptors one after another on one shared [StackFrameContinuation], keeping the callers that
 * wait for them in [continuations] (the latest at [continuationIndex]).
 */
class ContinuationStack(
    initial: Any?,
    context: Any?,
    private val blocks: List<suspend (PipelineBase, Any?) -> Any>
) : PipelineBase(context) {
    private var current: Any? = initial
    private var index = 0

    @JvmField
    val continuations: Array<Continuation<Any?>?> = arrayOfNulls(blocks.size)

    @JvmField
    var continuationIndex = -1

    private val frame = StackFrameContinuation(this)

    override val coroutineContext: CoroutineContext get() = frame.context

    override fun getResult(): Any? = current

    override suspend fun start(initial: Any?): Any? {
        index = 0
        if (index == blocks.size) return initial
        current = initial
        check(continuationIndex < 0) { "Already started" }
        return proceed()
    }

    override suspend fun proceed(): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        if (index == blocks.size) return@suspendCoroutineUninterceptedOrReturn current
        continuations[++continuationIndex] = continuation.intercepted()
        if (proceed(true)) {
            continuations[continuationIndex--] = null
            return@suspendCoroutineUninterceptedOrReturn current
        }
        COROUTINE_SUSPENDED
    }

    override suspend fun resume(value: Any?): Any? {
        current = value
        return proceed()
    }

    /**
     * Runs the interceptors left; true when they all finished at once and [direct] (the caller takes the result
     * itself), otherwise the waiting caller is resumed once they finish or one fails.
     */
    fun proceed(direct: Boolean): Boolean {
        while (true) {
            val i = index
            if (i == blocks.size) {
                if (!direct) {
                    resumeNext(Result.success(current))
                    return false
                }
                return true
            }
            index = i + 1
            try {
                val subject = current
                if ((suspend { blocks[i](this, subject) }).startCoroutineUninterceptedOrReturn(frame) === COROUTINE_SUSPENDED) {
                    return false
                }
            } catch (cause: Throwable) {
                resumeNext(Result.failure(cause))
                return false
            }
        }
    }

    /** Resumes the latest waiting caller with [result]. */
    fun resumeNext(result: Result<Any?>) {
        check(continuationIndex >= 0) { "No more continuations to resume" }
        val next = continuations[continuationIndex]!!
        continuations[continuationIndex--] = null
        next.resumeWith(result)
    }
}
