package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

object AppFlowController {
    /** Waits up to [timeout] ms for [source] to have a byte to read; false when it closed or the time ran out. */
    suspend fun awaitWithTimeout(source: ByteReadSource, timeout: Long): Boolean =
        withTimeoutOrNull(timeout) { source.awaitRead(1) } ?: false
}
