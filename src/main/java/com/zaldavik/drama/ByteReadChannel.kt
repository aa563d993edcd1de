/*
 * Contract for a readable byte source: a kotlinx-io Buffer, close state and cause, cancellation,
 * and a suspending wait.
 */
package com.zaldavik.drama

import kotlinx.io.Buffer

public interface ByteReadChannel {
    public val isClosedForRead: Boolean

    public val buffer: Buffer

    public fun cancel(cause: Throwable?)

    public val closeCause: Throwable?

    public companion object {}

    public suspend fun awaitRead(min: Int): Boolean
}
