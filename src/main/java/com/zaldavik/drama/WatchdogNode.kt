package com.zaldavik.drama

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A timeout queued on the watchdog: BodyConverter.schedule keeps the nodes in a list sorted by
 * [timeoutAt] behind [head], BodyConverter.awaitTimeout takes off the first one due, and
 * [WatchdogThread] calls its [timedOut]. [state] is 2 once it has timed out.
 */
open class WatchdogNode : okio.Timeout() {
    @JvmField
    var timeoutAt: Long = 0L

    @JvmField
    var next: WatchdogNode? = null

    @JvmField
    var state: Int = 0

    /** Called on the watchdog thread when this node's time is up. */
    open fun timedOut() {}

    companion object {
        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        /** How long the watchdog waits with an empty queue before it stops. */
        const val IDLE_TIMEOUT_MILLIS = 60_000L

        @JvmField
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        @JvmField
        var head: WatchdogNode? = null
    }
}

/** The daemon thread that times out the nodes of the watchdog queue; it ends when the queue stays idle. */
class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                val node = WatchdogNode.lock.withLock {
                    val next = BodyConverter.awaitTimeout()
                    if (next === WatchdogNode.head) {
                        WatchdogNode.head = null
                        return
                    }
                    next
                }
                node?.timedOut()
            } catch (_: InterruptedException) {
            }
        }
    }
}
