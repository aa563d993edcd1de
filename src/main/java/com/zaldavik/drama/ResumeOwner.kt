package com.zaldavik.drama

/**
 * The owner of two suspending steps that its continuations re-enter when they resume: [execute]
 * (StateContinuation6) and [resume] (StateMachineContinuation8).
 */
abstract class ResumeOwner {
    abstract suspend fun execute(): Any?

    abstract suspend fun resume(): Any?
}
