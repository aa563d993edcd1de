/*
 * Passes the stored owner and list to StateHolder.sortedCopyAsync and returns its result.
 */
package com.zaldavik.drama

class SuspendContinuation8(private val owner: StateHolder, private val list: List<Any?>) {
    suspend fun run(): Any = StateHolder.sortedCopyAsync(owner, list)
}
