/*
 * Calls the callback with false, suspends one second, then calls it with true.
 */
package com.zaldavik.drama

import kotlinx.coroutines.delay

class DelayedToggleTask(private val callback: BooleanCallback) {

    suspend fun run() {
        callback.invoke(false)
        delay(1000L)
        callback.invoke(true)
    }
}
