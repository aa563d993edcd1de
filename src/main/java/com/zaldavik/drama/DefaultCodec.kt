package com.zaldavik.drama

import java.io.InterruptedIOException

/**
 * How long an I/O operation may take: a limit per operation ([withLimit], in nanoseconds) and a
 * deadline ([withDeadline], a System.nanoTime value). [checkLimit] (also [throwIfReached]) throws
 * once the thread is interrupted or the deadline has passed. [NONE] never times out.
 */
open class DefaultCodec {
    private var hasDeadline = false
    private var deadlineNanoTime = 0L
    private var timeoutNanos = 0L

    open fun withLimit(value: Long): DefaultCodec {
        require(value >= 0) { "timeout < 0: $value" }
        timeoutNanos = value
        return this
    }

    open fun timeoutNanos(): Long = timeoutNanos

    open fun hasDeadline(): Boolean = hasDeadline

    open fun deadlineNanoTime(): Long {
        check(hasDeadline) { "No deadline" }
        return deadlineNanoTime
    }

    open fun withDeadline(value: Long): DefaultCodec {
        hasDeadline = true
        deadlineNanoTime = value
        return this
    }

    open fun clearTimeout(): DefaultCodec {
        timeoutNanos = 0L
        return this
    }

    open fun clearDeadline(): DefaultCodec {
        hasDeadline = false
        return this
    }

    open fun checkLimit() {
        if (Thread.currentThread().isInterrupted) {
            throw InterruptedIOException("interrupted")
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw InterruptedIOException("deadline reached")
        }
    }

    fun throwIfReached() = checkLimit()

    companion object {
        @JvmField
        val NONE: DefaultCodec = NoOpResult()
    }
}
