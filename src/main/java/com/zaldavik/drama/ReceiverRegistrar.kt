package com.zaldavik.drama

/** Cancels the notifications that are no longer current (resumed by [StateMachineContinuation7]). */
interface ReceiverRegistrar {
    suspend fun cancelStaleNotifications(first: Any?, second: Any?): Any?
}
