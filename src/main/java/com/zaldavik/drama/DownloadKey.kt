package com.zaldavik.drama

import java.io.OutputStream
import kotlinx.io.readByteArray

object DownloadKey {
    /** Writes what [channel] delivers into [output] until the channel ends; resumed by StreamWriteContinuation. */
    suspend fun infoDecode(channel: ByteReadChannel?, output: OutputStream?) {
        while (channel?.awaitRead(1) == true) {
            output!!.write(channel!!.buffer.readByteArray())
        }
    }
}
