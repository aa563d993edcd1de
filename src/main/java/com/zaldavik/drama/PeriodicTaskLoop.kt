/*
 * Waits the tracker's delay, then runs one exposure check.
 */
package com.zaldavik.drama

import kotlinx.coroutines.delay

class PeriodicTaskLoop(
    val task: ExposureTracker2
) {

    suspend fun run() {
        val delayMs = task.delayMillis
        // A zero or negative delay checks at once.
        if (delayMs > 0) {
            delay(delayMs)
        }

        task.checkExposure()
    }
}
