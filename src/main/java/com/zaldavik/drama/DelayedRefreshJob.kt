/*
 * Waits until the lifecycle tracker is ready, then calls Mapper.syncKeys with false.
 */
package com.zaldavik.drama

internal class DelayedRefreshJob {

    suspend fun run() {
        ActivityLifecycleTracker2.awaitReady()

        Mapper.syncKeys(false)
    }
}
