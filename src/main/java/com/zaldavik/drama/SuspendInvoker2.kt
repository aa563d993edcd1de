/*
 * Runs the wrapped suspend block and discards whatever it returns.
 */
package com.zaldavik.drama

class SuspendInvoker2(
    private val block: suspend () -> Any?
) {
    suspend fun invokeSuspend() {
        block()
    }
}
