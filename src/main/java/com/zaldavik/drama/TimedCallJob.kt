/*
 * Asks TaskScheduler to run a DeferredAction after the given delay.
 */
package com.zaldavik.drama

class TimedCallJob(private val delayMillis: Long) {
    suspend fun run() {
        TaskScheduler.scheduleAfter(delayMillis, DeferredAction(29))
    }
}
