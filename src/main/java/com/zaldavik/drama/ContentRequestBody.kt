package com.zaldavik.drama

import java.io.File
import java.io.FileInputStream

/**
 * A request body of fixed content, picked by [kind]: 0 the bytes of a [File], 1 a [ByteString2],
 * 2 a range of a byte array.
 */
class ContentRequestBody(private val contentType: MediaType?, @JvmField val content: Any, @JvmField val kind: Int) : HttpRequestBody() {
    private var offset = 0
    private var byteCount = 0

    constructor(contentType: MediaType?, content: ByteArray, offset: Int, byteCount: Int) : this(contentType, content, 2) {
        this.offset = offset
        this.byteCount = byteCount
    }

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = when (kind) {
        0 -> (content as File).length()
        1 -> (content as ByteString2).size().toLong()
        else -> byteCount.toLong()
    }

    override fun writeTo(bufferedSink: ByteSink) {
        when (kind) {
            0 -> StreamSource2(1, FileInputStream(content as File), DefaultCodec.NONE).use { bufferedSink.writeAll(it) }
            1 -> bufferedSink.writeByteString(content as ByteString2)
            else -> bufferedSink.writeBytesRange(offset, byteCount, content as ByteArray)
        }
    }
}
