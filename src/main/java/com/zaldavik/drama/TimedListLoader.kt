/*
 * Fetches ad items from the cached repository within five seconds and appends any non-empty
 * payload to DramaCacheManager.tagCache.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeout

class TimedListLoader {

    suspend fun load() {
        val repository = DramaCacheManager.repository
        // After 5000 ms, withTimeout throws TimeoutCancellationException, which propagates out of
        // load().
        val result = withTimeout(5000L) {
            repository.fetchAdItems()
        }
        if (result != null) {
            val list = (result as LoadResult).extractPayload()
            if (list != null && list.isNotEmpty()) {
                DramaCacheManager.tagCache.addAll(list)
            }
        }
    }
}
