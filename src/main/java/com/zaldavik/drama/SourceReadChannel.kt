package com.zaldavik.drama

import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.RawSource

/** A body read from a stream ([source]) on [dispatcher] into a buffer, as much as each reader waits for. */
class SourceReadChannel(
    private val source: RawSource,
    private val dispatcher: CoroutineDispatcher,
) : BufferOwner {

    private val buffer = Buffer()

    @Volatile
    private var closed: CloseToken? = null

    @Volatile
    private var exhausted = false

    override suspend fun awaitRead(n: Int): Boolean {
        getClosedCause()?.let { throw it }
        while (buffer.size < n && !exhausted) {
            val read = withContext(dispatcher) { source.readAtMostTo(buffer, 8192L) }
            if (read == -1L) {
                exhausted = true
                source.close()
            }
        }
        return buffer.size >= n
    }

    override fun isClosedForRead(): Boolean = exhausted && buffer.exhausted()

    override fun getBuffer(): Buffer {
        getClosedCause()?.let { throw it }
        return buffer
    }

    override fun cancel(cause: Throwable) {
        if (closed != null) {
            return
        }
        closed = CloseToken(IOException(cause.message ?: "Channel was cancelled", cause))
        source.close()
    }

    override fun getClosedCause(): Throwable? = closed?.wrapCause(CauseMapper.instance)
}
