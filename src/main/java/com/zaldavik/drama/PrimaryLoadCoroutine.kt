/*
 * Takes the next item from the queue's second buffer. When that gives null, it returns a
 * WrappedValue holding ErrorInfo2.DEFAULT instead.
 */
package com.zaldavik.drama

class PrimaryLoadCoroutine(private val queue: QueueRepository) {
    suspend fun run(): LoadResult {
        val loaded = queue.pollSecondBuffer()
        if (loaded == null) {
            val errorInfo = ErrorInfo2.DEFAULT
            val wrappedValue = WrappedValue(errorInfo)
            return wrappedValue
        }
        return loaded
    }
}
