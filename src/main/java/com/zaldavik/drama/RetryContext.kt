package com.zaldavik.drama

import kotlinx.coroutines.delay

/**
 * Suspend lambda that delays by the given time.
 * Delegates to [kotlinx.coroutines.delay] for coroutine-suspending delay.
 */
class RetryContext {
    /** Suspends the calling coroutine for [delayMillis] milliseconds. */
    suspend operator fun invoke(delayMillis: Long) {
        delay(delayMillis)
    }
}
