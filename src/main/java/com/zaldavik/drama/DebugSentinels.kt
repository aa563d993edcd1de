package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Marks a [StackFrameContinuation] whose caller frame was not looked up yet. */
object DebugSentinels {
    @JvmField
    val noContinuation: Continuation<Any?> = object : Continuation<Any?> {
        override val context: CoroutineContext get() = EmptyCoroutineContext

        override fun resumeWith(result: Result<Any?>) {}
    }
}
