/*
 * Runs the cached-play preload for the given activity on the IO dispatcher, so the suspending
 * caller does not do that work on its own thread.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

// 在 IO 调度器上执行预加载
class ActivityLaunchJob(private val activity: VirtiativActivity) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CachedPlayPreloadCoroutine(activity).run()
        }
    }
}
