/*
 * Acts as a stack frame on behalf of a ContinuationStack. It reports caller frames by walking the
 * owner's continuation slots downward, borrows its context from the nearest other started
 * continuation, and turns each resume into either resumeNext on failure or proceed on success.
 */
package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class StackFrameContinuation(
    @JvmField val owner: ContinuationStack
) : Continuation<Any?>, CoroutineStackFrame {

    @JvmField
    var index = Int.MIN_VALUE

    override val callerFrame: CoroutineStackFrame?
        get() {
            var caller: Continuation<*>? = DebugSentinels.noContinuation
            // Each read moves one slot down. For example, with continuationIndex 2 the reads
            // return slots 2, 1 and 0, leaving index at -1. The next read returns null and resets
            // the sentinel, so a later walk starts over. A null slot leaves index where it was.
            if (index == Int.MIN_VALUE) {
                index = owner.continuationIndex
            }
            val i = index
            if (i < 0) {
                index = Int.MIN_VALUE
                caller = null
            } else {
                try {
                    val continuation = owner.continuations[i]
                    if (continuation != null) {
                        index = i - 1
                        caller = continuation
                    }
                } catch (e: Throwable) {
                    // no caller frame available
                }
            }
            return caller as? CoroutineStackFrame
        }

    override val context: CoroutineContext
        get() {
            // Searches from continuationIndex down to 0 for the first non-null slot that is not
            // this frame. The first access is not guarded, and if every slot is empty or this
            // frame, it throws "Not started".
            var i = owner.continuationIndex
            val continuation = owner.continuations[i]
            if (continuation !== this && continuation != null) {
                return continuation.context
            }
            i--
            while (i >= 0) {
                val previous = owner.continuations[i]
                if (previous !== this && previous != null) {
                    return previous.context
                }
                i--
            }
            throw IllegalStateException("Not started")
        }

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<Any?>) {
        // On failure exceptionOrNull is non-null, so the !! holds. On success the value is dropped
        // and only proceed(false) is called.
        if (result.isFailure) {
            val exception = result.exceptionOrNull()
            owner.resumeNext(Result.failure(exception!!))
        } else {
            owner.proceed(false)
        }
    }
}
