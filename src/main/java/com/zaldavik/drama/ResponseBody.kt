package com.zaldavik.drama

import java.io.Closeable

/**
 * The body of an HTTP response: its length (-1 when unknown), its media type and the [source] it
 * is read from once. Closing the body closes its source.
 */
abstract class ResponseBody : Closeable {
    abstract fun contentLength(): Long

    abstract fun contentType(): MediaType?

    abstract fun source(): Buffer2

    /** Reads the whole body as text in the charset of its media type (UTF-8 when none) and closes it. */
    fun string(): String = source().use { it.readString(contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8) }

    /** The whole body as characters, in the charset of its media type (UTF-8 when none). */
    fun charStream(): java.io.Reader = java.io.StringReader(string())

    override fun close() {
        source().close()
    }

    companion object {
        /** A body holding [content], written in the charset of [contentType] (UTF-8 when none). */
        @JvmStatic
        fun create(content: String, contentType: MediaType?): ResponseBody =
            create(content.toByteArray(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8), contentType)

        /** A body holding [bytes]. */
        @JvmStatic
        fun create(bytes: ByteArray, contentType: MediaType?): ResponseBody {
            val buffer = SinkBuffer()
            buffer.write(bytes)
            return ResponseBodyImpl(contentType, bytes.size.toLong(), buffer, 1)
        }
    }
}
