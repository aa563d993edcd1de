/*
 * Runs ImageLoaderIoTask over the given ImageLoaderState on the IO dispatcher and suspends the
 * caller until it finishes.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchIoTaskCoroutine(private val cache: ImageLoaderState) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ImageLoaderIoTask(cache).run()
        }
    }
}
