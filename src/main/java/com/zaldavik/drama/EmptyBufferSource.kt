/*
 * A ByteReadSource that is already closed with no cause and never has data: awaitRead always
 * returns false and cancel does nothing.
 */
package com.zaldavik.drama

import kotlinx.io.Buffer

internal class EmptyBufferSource : ByteReadSource {
    override val buffer: Buffer = Buffer()

    override suspend fun awaitRead(n: Int): Boolean = false
    override fun cancel(cause: Throwable?) {}

    override val isClosedForRead: Boolean get() = true
    override val closeCause: Throwable? get() = null
}
