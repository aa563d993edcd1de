package com.zaldavik.drama

/** An element whose suspending [emit] its continuation (EmitContinuation24) re-enters when it resumes. */
abstract class ContextElement {
    abstract suspend fun emit(value: Any?): Any?
}
