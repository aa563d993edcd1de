package com.zaldavik.drama

import java.io.IOException

/** A sink that hands every call to [delegate]; subclasses change what they need. */
open class ForwardingSink(@JvmField val delegate: BaseSink) : BaseSink {
    @Throws(IOException::class)
    override fun write(source: SinkBuffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun timeout(): DefaultCodec = delegate.timeout()

    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
