package com.zaldavik.drama

import java.io.InputStream
import kotlinx.coroutines.runBlocking

/**
 * The input streams [ChannelStreamHandler] hands back for a response read as an InputStream: kind 0 reads a
 * [ByteReadChannel], waiting for its bytes as they come (end of stream once it is closed and read out); kind 2
 * forwards to another stream.
 */
class StreamAdapter(private val source: Any, private val kind: Int) : InputStream() {
    private fun available(channel: ByteReadChannel): Boolean =
        !channel.buffer.exhausted() || runBlocking { channel.awaitRead(1) }

    override fun read(): Int = when (kind) {
        0 -> {
            val channel = source as ByteReadChannel
            if (available(channel)) channel.buffer.readByte().toInt() and 0xff else -1
        }
        else -> (source as InputStream).read()
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int = when (kind) {
        0 -> {
            val channel = source as ByteReadChannel
            if (len == 0) 0 else if (available(channel)) channel.buffer.readAtMostTo(b, off, off + len) else -1
        }
        else -> (source as InputStream).read(b, off, len)
    }

    override fun close() {
        when (kind) {
            0 -> (source as ByteReadChannel).cancel(null)
            else -> (source as InputStream).close()
        }
    }
}
