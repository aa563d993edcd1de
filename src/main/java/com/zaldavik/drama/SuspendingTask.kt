package com.zaldavik.drama

/** A task whose step suspends (resumed by [StateMachineContinuation14]). */
interface SuspendingTask {
    suspend fun execute(): Any?
}
