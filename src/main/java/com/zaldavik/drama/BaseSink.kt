package com.zaldavik.drama

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/** Receives bytes: [write] takes byteCount bytes from the head of a buffer. */
interface BaseSink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: SinkBuffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): DefaultCodec

    @Throws(IOException::class)
    override fun close()
}
