/*
 * Waits half a second without blocking the thread, then calls StringDecoder.cancelNotification.
 */
package com.zaldavik.drama

import kotlinx.coroutines.delay

class DelayedLambda {
    suspend operator fun invoke() {
        delay(500L)
        StringDecoder.cancelNotification()
    }
}
