/*
 * Runs savePageCoroutine on the repository on the IO dispatcher, so each refresh call keeps that
 * work off the caller's thread.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundRefresher(private val repository: ParcelableRecord2) {
    suspend fun refresh() {
        withContext(Dispatchers.IO) { savePageCoroutine(repository) }
    }
}
