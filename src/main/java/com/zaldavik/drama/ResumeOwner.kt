package com.zaldavik.drama

/**
 * The owner of two suspending steps that its continuations start: [execute]
 * (StateContinuation6) and [resume] (StateMachineContinuation8).
 */
abstract class ResumeOwner {
    abstract suspend fun execute(): Any?

    abstract suspend fun resume(): Any?

    /** Why it was closed; null while open (CancellationHandler reads it). */
    @JvmField var _closedCause: Throwable? = null

    fun isClosed(): Boolean = _closedCause != null

    /** Closes it with [cause], unless it is closed already. */
    fun cancel(cause: Throwable) {
        if (_closedCause == null) _closedCause = cause
    }
}
