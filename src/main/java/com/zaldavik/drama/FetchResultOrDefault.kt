/*
 * Returns the repository's first buffered result, else a wrapped default error.
 */
package com.zaldavik.drama

class FetchResultOrDefault(private val repository: QueueRepository) {

    suspend fun fetch(): LoadResult? {
        return repository.pollFirstBuffer() ?: WrappedValue(ErrorInfo2.DEFAULT)
    }
}
