package com.zaldavik.drama

import java.io.InputStream
import java.nio.charset.Charset

/**
 * Reads [source] through a [buffer] of its own, a segment at a time: the source of a response
 * body. [charset] is the text encoding its lines are read in.
 */
class LineReader(@JvmField val source: StreamSource) : Buffer2 {
    @JvmField
    val buffer = SinkBuffer()

    @JvmField
    val charset: Charset = Charsets.US_ASCII

    private var closed = false

    /** Fills the buffer from the source when it is empty; false at the end of the source. */
    private fun request(): Boolean {
        check(!closed) { "closed" }
        return buffer.size > 0L || source.read(buffer, SEGMENT_SIZE) != -1L
    }

    override fun read(byteBuffer: SinkBuffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        if (!request()) return -1L
        return buffer.read(byteBuffer, minOf(byteCount, buffer.size))
    }

    override fun readString(charset: Charset): String {
        check(!closed) { "closed" }
        buffer.writeAll(source)
        return buffer.readString(charset)
    }

    override fun inputStream(): InputStream = object : InputStream() {
        override fun read(): Int = if (request()) buffer.readByte().toInt() and 0xff else -1

        override fun read(data: ByteArray, offset: Int, byteCount: Int): Int =
            if (request()) buffer.data.read(data, offset, byteCount) else -1

        override fun available(): Int {
            check(!closed) { "closed" }
            return minOf(buffer.size, Int.MAX_VALUE.toLong()).toInt()
        }

        override fun close() = this@LineReader.close()

        override fun toString(): String = "${this@LineReader}.inputStream()"
    }

    override fun timeout(): DefaultCodec = source.timeout()

    override fun close() {
        if (closed) return
        closed = true
        source.close()
        buffer.clear()
    }

    override fun toString(): String = "buffer($source)"

    private companion object {
        const val SEGMENT_SIZE = 8192L
    }
}
