package com.zaldavik.drama

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The connections of the HTTP client, kept for reuse by later calls to the same server. A cleanup
 * task closes those idle longer than five minutes, or beyond five idle ones.
 */
class RealConnectionPool(taskRunner: TaskRunner3) {
    private val maxIdleConnections = 5
    private val keepAliveDurationNs = TimeUnit.MINUTES.toNanos(5)

    val taskQueue = TaskQueue(taskRunner, "OkHttp ConnectionPool")
    val cleanupRunnable: Task4 = object : Task4("OkHttp ConnectionPool") {
        override fun execute(): Long = cleanup(System.nanoTime())
    }
    val connections: MutableList<RealConnection> = CopyOnWriteArrayList()

    fun put(connection: RealConnection) {
        connections.add(connection)
        TaskQueue.schedule(taskQueue, cleanupRunnable)
    }

    /** A pooled connection to [address] that can take another call, or null. */
    fun findReusable(address: String): RealConnection? = connections.firstOrNull {
        synchronized(it) { it.address == address && !it.noNewExchanges && it.allocations.isEmpty() }
    }

    /**
     * Closes the connections idle too long or too many; the nanoseconds until the next cleanup is
     * due, or -1 when no connection is left to watch.
     */
    fun cleanup(now: Long): Long {
        var idleCount = 0
        var longestIdle: RealConnection? = null
        var longestIdleNs = Long.MIN_VALUE
        for (connection in connections) {
            synchronized(connection) {
                if (connection.allocations.isEmpty()) {
                    idleCount++
                    val idleNs = now - connection.idleAtNanos
                    if (idleNs > longestIdleNs) {
                        longestIdleNs = idleNs
                        longestIdle = connection
                    }
                }
            }
        }
        val evict = longestIdle
        return when {
            evict != null && (longestIdleNs >= keepAliveDurationNs || idleCount > maxIdleConnections) -> {
                synchronized(evict) { evict.noNewExchanges = true }
                connections.remove(evict)
                if (connections.isEmpty()) taskQueue.cancelAll()
                0L
            }
            idleCount > 0 -> keepAliveDurationNs - longestIdleNs
            connections.isNotEmpty() -> keepAliveDurationNs
            else -> -1L
        }
    }
}
