/*
 * Waits delayMillis, then passes the holder's value to its callback; cancelling during the delay
 * skips the call.
 */
package com.zaldavik.drama

import kotlinx.coroutines.delay

class DelayedCallback(private val delayMillis:Long, private val owner: ScopedJobHolder) {
    suspend operator fun invoke() {
        delay(delayMillis)
        // 延迟结束后以当前值回调
        owner.callback(owner.value)
    }
}
