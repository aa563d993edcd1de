/*
 * Contract for a session that writes to a kotlinx-io Sink, can be aborted with a cause that
 * failure then exposes, and offers suspending flush and drain steps.
 */
package com.zaldavik.drama

import kotlinx.io.Sink

interface MediaSession2 {
    val sink: Sink
    val failure: Throwable?
    fun abort(b: Throwable?)
    suspend fun awaitFlush()
    suspend fun drainSuspending()

}
