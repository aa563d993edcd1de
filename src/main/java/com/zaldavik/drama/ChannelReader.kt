package com.zaldavik.drama

import kotlinx.io.Buffer
import kotlinx.io.Source

/** Reads a response's content channel to its end (ShortPlayUtils.fetchSourceBytes). */
object ChannelReader {
    /** All bytes the channel still gives, once it is closed; a channel closed by a failure throws that failure. */
    suspend fun readRemaining(channel: ContentChannel): Source {
        val result = Buffer()
        while (channel.awaitRead(1)) {
            result.transferFrom(channel.buffer)
        }
        result.transferFrom(channel.buffer)
        channel.closeCause?.let { throw it }
        return result
    }
}
