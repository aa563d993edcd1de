package com.zaldavik.drama

/** The owner StateContinuation2 resumes: a suspend step that takes one input. Nothing in the tree builds one. */
abstract class StateMachine {
    abstract suspend fun resume(input: Any?): Any?
}
