package com.zaldavik.drama

import java.io.OutputStream
import kotlinx.io.Buffer
import kotlinx.io.readTo

/** A body read through a buffer ([BufferChannel]): wait for bytes, take them from the buffer, or cancel it. */
interface BufferOwner {
    /** Waits until at least [n] bytes are buffered; false when the body ends first. */
    suspend fun awaitRead(n: Int): Boolean

    fun isClosedForRead(): Boolean

    fun getBuffer(): Buffer

    fun cancel(cause: Throwable)

    fun getClosedCause(): Throwable?
}

/** Writes the body to [out], at most [limit] bytes; returns how many were written. */
suspend fun BufferOwner.copyTo(out: OutputStream, limit: Long): Long {
    var copied = 0L
    while (copied < limit && awaitRead(1)) {
        val buffer = getBuffer()
        val count = minOf(buffer.size, limit - copied)
        buffer.readTo(out, count)
        copied += count
    }
    out.flush()
    return copied
}
