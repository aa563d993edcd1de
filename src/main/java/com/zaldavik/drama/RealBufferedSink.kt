package com.zaldavik.drama

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * A [ByteSink] that collects what is written in its [buffer] and hands it on to [sink] after each
 * write. Closing it flushes and closes [sink].
 */
class RealBufferedSink(@JvmField val sink: BaseSink) : ByteSink {
    @JvmField
    val buffer = SinkBuffer()
    private var closed = false

    override fun getBuffer(): SinkBuffer = buffer

    /** Hands what the buffer holds on to [sink]. */
    fun emit(): ByteSink {
        check(!closed) { "closed" }
        if (buffer.size > 0L) sink.write(buffer, buffer.size)
        return this
    }

    override fun write(source: SinkBuffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emit()
    }

    override fun write(source: ByteArray): ByteSink {
        buffer.write(source)
        return emit()
    }

    override fun write(source: ByteBuffer): Int {
        val count = buffer.write(source)
        emit()
        return count
    }

    override fun writeByte(value: Int): ByteSink {
        buffer.writeByte(value)
        return emit()
    }

    override fun writeByteString(byteString: ByteString2): ByteSink {
        buffer.writeByteString(byteString)
        return emit()
    }

    override fun writeBytesRange(offset: Int, byteCount: Int, source: ByteArray): ByteSink {
        buffer.writeBytesRange(offset, byteCount, source)
        return emit()
    }

    override fun writeDecimalLong(value: Long): ByteSink {
        buffer.writeDecimalLong(value)
        return emit()
    }

    override fun writeInt(value: Int): ByteSink {
        buffer.writeInt(value)
        return emit()
    }

    override fun writeShort(value: Int): ByteSink {
        buffer.writeShort(value)
        return emit()
    }

    override fun writeUtf8(text: String): ByteSink {
        buffer.writeUtf8(text)
        return emit()
    }

    override fun writeAll(streamSource: StreamSource): Long {
        var total = 0L
        while (true) {
            val read = streamSource.read(buffer, SEGMENT_SIZE)
            if (read == -1L) break
            total += read
            emit()
        }
        return total
    }

    override fun outputStream(): OutputStream = object : OutputStream() {
        override fun write(b: Int) {
            writeByte(b)
        }

        override fun write(data: ByteArray, offset: Int, byteCount: Int) {
            writeBytesRange(offset, byteCount, data)
        }

        override fun flush() {
            if (!closed) this@RealBufferedSink.flush()
        }

        override fun close() = this@RealBufferedSink.close()

        override fun toString(): String = "${this@RealBufferedSink}.outputStream()"
    }

    @Throws(IOException::class)
    override fun flush() {
        check(!closed) { "closed" }
        emit()
        sink.flush()
    }

    override fun isOpen(): Boolean = !closed

    override fun close() {
        if (closed) return
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) sink.write(buffer, buffer.size)
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        closed = true
        if (thrown != null) throw thrown
    }

    override fun timeout(): DefaultCodec = sink.timeout()

    override fun toString(): String = "buffer($sink)"

    private companion object {
        const val SEGMENT_SIZE = 8192L
    }
}
