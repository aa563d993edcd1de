package com.zaldavik.drama

import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset

/**
 * A growable in-memory run of bytes that the HTTP and cache code writes to and reads from: it is
 * a sink ([ByteSink]), a source ([Buffer2]) and both ends at once. The bytes live in okio's own
 * [okio.Buffer] ([data]); every call hands on to it.
 */
class SinkBuffer : ByteSink, Buffer2 {
    @JvmField
    val data: okio.Buffer = okio.Buffer()

    /** The number of bytes held. */
    val size: Long get() = data.size

    override fun getBuffer(): SinkBuffer = this

    // Writing

    override fun write(source: SinkBuffer, byteCount: Long) {
        data.write(source.data, byteCount)
    }

    override fun write(source: ByteArray): SinkBuffer = apply { data.write(source) }

    override fun write(source: ByteBuffer): Int = data.write(source)

    override fun writeByte(value: Int): SinkBuffer = apply { data.writeByte(value) }

    override fun writeByteString(byteString: ByteString2): SinkBuffer = apply { data.write(byteString.bytes) }

    override fun writeBytesRange(offset: Int, byteCount: Int, source: ByteArray): SinkBuffer =
        apply { data.write(source, offset, byteCount) }

    override fun writeDecimalLong(value: Long): SinkBuffer = apply { data.writeDecimalLong(value) }

    override fun writeInt(value: Int): SinkBuffer = apply { data.writeInt(value) }

    override fun writeShort(value: Int): SinkBuffer = apply { data.writeShort(value) }

    override fun writeUtf8(text: String): SinkBuffer = apply { data.writeUtf8(text) }

    /** Writes the chars of [text] from [beginIndex] to [endIndex] as UTF-8. */
    fun writeUtf8(beginIndex: Int, endIndex: Int, text: String): SinkBuffer =
        apply { data.writeUtf8(text, beginIndex, endIndex) }

    fun writeUtf8Range(beginIndex: Int, endIndex: Int, text: String): SinkBuffer = writeUtf8(beginIndex, endIndex, text)

    fun writeUtf8CodePoint(codePoint: Int): SinkBuffer = apply { data.writeUtf8CodePoint(codePoint) }

    override fun writeAll(streamSource: StreamSource): Long {
        var total = 0L
        while (true) {
            val read = streamSource.read(this, SEGMENT_SIZE)
            if (read == -1L) return total
            total += read
        }
    }

    override fun outputStream(): OutputStream = data.outputStream()

    /** Moves [byteCount] bytes from the head of this buffer to [out]. */
    fun writeTo(out: OutputStream, byteCount: Long): SinkBuffer = apply { data.writeTo(out, byteCount) }

    // Reading

    override fun read(byteBuffer: SinkBuffer, byteCount: Long): Long = data.read(byteBuffer.data, byteCount)

    override fun readString(charset: Charset): String = data.readString(charset)

    fun readUtf8(): String = data.readUtf8()

    fun readByte(): Byte = data.readByte()

    fun readByteArray(): ByteArray = data.readByteArray()

    /** Takes the first [byteCount] bytes of this buffer as a byte string. */
    fun readByteString(byteCount: Long): okio.ByteString = data.readByteString(byteCount)

    fun readByteArray(byteCount: Long): ByteArray = data.readByteArray(byteCount)

    fun exhausted(): Boolean = data.exhausted()

    fun skip(byteCount: Long) {
        data.skip(byteCount)
    }

    fun clear() {
        data.clear()
    }

    /** Copies [byteCount] bytes from [offset] of this buffer to the end of [out], leaving this one as it is. */
    fun copyTo(out: SinkBuffer, offset: Long, byteCount: Long): SinkBuffer =
        apply { data.copyTo(out.data, offset, byteCount) }

    override fun inputStream(): InputStream = data.inputStream()

    // Both ends

    override fun timeout(): DefaultCodec = DefaultCodec.NONE

    override fun flush() {
    }

    override fun isOpen(): Boolean = true

    override fun close() {
    }

    override fun toString(): String = data.toString()

    private companion object {
        const val SEGMENT_SIZE = 8192L
    }
}

/** Writes the first [byteCount] bytes of this byte string to [out] (HpackEncoder's header strings). */
fun okio.ByteString.writeTo(out: SinkBuffer, byteCount: Int) {
    out.data.write(this, 0, byteCount)
}
