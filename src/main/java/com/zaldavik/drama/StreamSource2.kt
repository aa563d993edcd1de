package com.zaldavik.drama

import okio.source
import java.io.InputStream

/**
 * A source that reads the [input] stream (kind 1), checking [timeout] before each read. The
 * reading hands on to okio's own InputStream source.
 */
class StreamSource2(@JvmField val kind: Int, @JvmField val input: Any, @JvmField val timeout: DefaultCodec) : StreamSource {
    private val source = (input as InputStream).source()

    override fun read(byteBuffer: SinkBuffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        timeout.throwIfReached()
        return source.read(byteBuffer.data, byteCount)
    }

    override fun timeout(): DefaultCodec = timeout

    override fun close() {
        source.close()
    }

    override fun toString(): String = "source($input)"
}
