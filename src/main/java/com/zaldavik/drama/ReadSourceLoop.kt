/*
 * Fills state.buffer from state.source until it holds length bytes, and shuts the state down once
 * input ends.
 */
package com.zaldavik.drama

import java.io.EOFException

fun readSourceLoop(state: ReadState, length: Int) {
    var bytesRead: Long = 0
    val source = state.source
    // A read of -1, whether returned or mapped from EOFException, ends the loop even when the
    // buffer is short.
    while (state.buffer.size < length && bytesRead >= 0L) {
        bytesRead = try {
            source.readAtMostTo(state.buffer, Long.MAX_VALUE)
        } catch (e: EOFException) {
            -1L
        }
    }
    // End of input closes the source, completes the listener and stores a ClosedResult.
    if (bytesRead == -1L) {
        source.close()
        state.listener.complete()
        state.result = ClosedResult(null)
    }
}
