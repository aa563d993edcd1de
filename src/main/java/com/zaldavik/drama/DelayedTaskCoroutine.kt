/*
 * Suspends for 500 ms without blocking a thread, then cancels the notification.
 */
package com.zaldavik.drama

import kotlinx.coroutines.delay

class DelayedTaskCoroutine {
    suspend fun run() {
        delay(500)
        StringDecoder.cancelNotification()
    }
}
