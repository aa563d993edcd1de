/*
 * Runs launchTaskCoroutine with the held service on the IO dispatcher, and suspends the caller
 * until it returns.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachePrefetchCoroutine(private val service: ParcelableRecord2) {
    suspend fun prefetchCache() {
        withContext(Dispatchers.IO) { launchTaskCoroutine(service) }
    }
}
