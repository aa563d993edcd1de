package com.zaldavik.drama

import java.io.IOException

/**
 * Finds the connection for the exchanges of one [call] to [address]: the call's own when it can
 * take more, else a pooled one, else a new one put in the [pool].
 */
class ConnectionFinder(
    private val pool: RealConnectionPool,
    @JvmField val address: String,
    private val call: ReferencedObject,
) {
    @Throws(IOException::class)
    fun findHealthyConnection(
        connectTimeout: Int,
        connectionRetryEnabled: Boolean,
        readTimeout: Int,
        doExtensiveHealthChecks: Boolean,
        writeTimeout: Int,
    ): RealConnection {
        if (call.isCanceled) throw IOException("Canceled")
        call.connection?.let { current ->
            if (!synchronized(current) { current.noNewExchanges }) return current
            call.releaseConnectionNoEvents()?.let { Util2.closeQuietly(it) }
        }
        val connection = pool.findReusable(address) ?: RealConnection(pool, address).also { pool.put(it) }
        synchronized(connection) { call.acquireConnection(connection) }
        return connection
    }

    /** A failed exchange: its connection takes no new exchanges. */
    fun trackFailure(e: IOException) {
        call.connection?.noNewExchanges()
    }
}
