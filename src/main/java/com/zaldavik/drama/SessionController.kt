package com.zaldavik.drama

import kotlinx.coroutines.CompletableDeferred

/**
 * The session two decompiled continuations resume ([PollContinuation2], [SuspendContinuation11]); nothing in the
 * tree opens one. [connect] completes its result, [awaitResult] waits for it.
 */
object SessionController {
    private val result = CompletableDeferred<Any?>()

    /** Connects the session (its result is whether it was asked quietly); true if this call connected it. */
    suspend fun connect(suppress: Boolean): Boolean = result.complete(suppress)

    /** Waits until the session is connected and returns its result. */
    suspend fun awaitResult(): Any? = result.await()
}
