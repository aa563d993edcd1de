/*
 * Builds a BackgroundTaskLambda from the AppConfig on the IO dispatcher, so the caller suspends
 * until that block returns.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundLaunchLambda(@JvmField val task: AppConfig) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            BackgroundTaskLambda(task)
        }
    }
}
