package com.zaldavik.drama

import kotlinx.io.Sink

/** Moves what arrives on this channel into [sink] until the channel closes ([SinkContinuation] resumes it). */
suspend fun ByteReadChannel.readIntoSink(sink: Sink) {
    while (awaitRead(1)) {
        buffer.transferTo(sink)
    }
}
