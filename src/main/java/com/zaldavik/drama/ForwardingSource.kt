package com.zaldavik.drama

import java.io.IOException

/** A source that hands every call to [delegate]; subclasses change what they need. */
abstract class ForwardingSource(private val delegate: StreamSource) : StreamSource {
    fun delegate(): StreamSource = delegate

    @Throws(IOException::class)
    override fun read(byteBuffer: SinkBuffer, byteCount: Long): Long = delegate.read(byteBuffer, byteCount)

    override fun timeout(): DefaultCodec = delegate.timeout()

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
