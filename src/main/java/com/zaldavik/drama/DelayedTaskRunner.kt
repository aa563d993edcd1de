/*
 * Waits ten seconds, then hands one task to the shared I/O executor.
 */
package com.zaldavik.drama

import kotlinx.coroutines.delay

class DelayedTaskRunner {
    suspend operator fun invoke() {
        delay(10_000)
        RequestScheduler.ioExecutor.execute(com.appsflyer.internal.ZZZ55(18))
    }
}
