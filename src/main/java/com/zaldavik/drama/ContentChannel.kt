package com.zaldavik.drama

import kotlinx.io.Buffer

/** The content of a response as [ErrorDetail] hands it on: the client's [ByteReadChannel]. */
typealias ContentChannel = ByteReadChannel

/** The channel of a response without content: closed, with nothing to read. */
object EmptyByteReadChannel : ByteReadChannel {
    override val isClosedForRead: Boolean get() = true

    override val buffer: Buffer = Buffer()

    override fun cancel(cause: Throwable?) {}

    override val closeCause: Throwable? get() = null

    override suspend fun awaitRead(min: Int): Boolean = false
}
