package com.zaldavik.drama

import kotlinx.io.Buffer

/** Bytes that arrive over time: read what [buffer] holds, [awaitRead] for more, or cancel. */
interface ByteReadSource {
    val buffer: Buffer

    /** Waits until at least [n] bytes are buffered; false when the source closed first. */
    suspend fun awaitRead(n: Int): Boolean

    fun cancel(cause: Throwable?)

    val isClosedForRead: Boolean

    val closeCause: Throwable?
}
