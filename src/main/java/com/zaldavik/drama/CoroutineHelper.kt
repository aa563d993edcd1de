package com.zaldavik.drama

import io.ktor.utils.io.copyTo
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

    /** Waits until [channel] has [min] bytes to read, or is closed; resumed by StateMachineContinuation6. */
    suspend fun readFromChannel(channel: ByteReadChannel?, min: Int): Boolean = channel!!.awaitRead(min)

    /** Copies what [source] delivers into [target]; resumed by SuspendStateContinuation6. */
    suspend fun writeToStream(source: Any?, target: StreamWriter?): Long =
        (source as io.ktor.utils.io.ByteReadChannel).copyTo(target!!)
}
