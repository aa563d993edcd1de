// ProcessTraceHelper.flushIfLarge moved here unchanged, out of the build: it copies the internal flush check of
// ktor's byte channels (its pending close cause, its internal write buffer, its suspending flush), which ktor
// (not served here) keeps internal and the app's own code has no copy of. Nothing in the app calls it.
package com.zaldavik.drama

object ProcessTraceHelperInternals {
    /** Rethrows a pending failure and flushes once a megabyte or more is buffered. */
    @JvmStatic
    suspend fun flushIfLarge(writer: StreamWriter) {
        writer.failure()?.let { throw it }
        if (writer is ChannelStreamWriter) {
            val channelWriter: ChannelStreamWriter = writer
        }
        writer.sink().buffer.size.toInt().let { size ->
            if (size >= 1048576) {
                writer.drainSuspending()
            }
        }
    }
}
