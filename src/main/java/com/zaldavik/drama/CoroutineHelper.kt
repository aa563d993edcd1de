package com.zaldavik.drama

import kotlinx.io.readString

object CoroutineHelper {
    /** Copies the text [channel] delivers into [writer], from char [offset], at most [count] chars (all when count <= 0); returns how many it wrote. */
    suspend fun copyChannel(channel: ByteReadChannel, writer: Appendable, offset: Int, count: Int): Int {
        val text = StringBuilder()
        while (channel.awaitRead(1)) {
            text.append(channel.buffer.readString())
        }
        val end = if (count > 0) minOf(text.length, offset + count) else text.length
        val start = minOf(offset, end)
        writer.append(text, start, end)
        return end - start
    }
}
