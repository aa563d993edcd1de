package com.zaldavik.drama

class SuspendContinuation8(private val owner: StateHolder) {
    suspend fun run(): Any = StateHolder.sortedCopyAsync(owner, null)
}
