/*
 * Wraps an in-memory Buffer as a BufferOwner: reads go straight to the buffer until cancel records
 * a CloseToken, after which awaitRead and getBuffer throw the cause that getClosedCause derives
 * from it.
 */
package com.zaldavik.drama

import java.io.IOException
import kotlinx.io.Buffer

class BufferChannel(
    private val buffer: Buffer,
) : BufferOwner {

    @Volatile
    private var closed: CloseToken? = null

    override suspend fun awaitRead(n: Int): Boolean {
        val cause = getClosedCause()
        if (cause != null) {
            throw cause
        }
        return buffer.request(n.toLong())
    }

    override fun isClosedForRead(): Boolean = buffer.exhausted()

    override fun getBuffer(): Buffer {
        val cause = getClosedCause()
        if (cause != null) {
            throw cause
        }
        return buffer
    }

    override fun cancel(cause: Throwable) {
        // Only the first cancel is kept and later causes are dropped; a cause without a message
        // gets a fixed text in the wrapping IOException.
        if (closed != null) {
            return
        }

        closed = CloseToken(
            IOException(
                cause.message ?: "Channel was cancelled",
                cause,
            ),
        )
    }

    override fun getClosedCause(): Throwable? = closed?.wrapCause(CauseMapper.instance)
}
