package com.zaldavik.drama

import java.lang.ref.Reference
import java.net.Socket

/**
 * A connection of the HTTP client to the server at [address] (scheme, host and port). Its
 * requests travel over the platform's HttpURLConnection, which keeps the sockets itself; this
 * object holds the calls using it ([allocations]) and its state in the [pool].
 */
class RealConnection(@JvmField val pool: RealConnectionPool, @JvmField val address: String) {
    /** No further call may use this connection. */
    @JvmField var noNewExchanges = false
    @JvmField val allocations: MutableList<Reference<ReferencedObject>> = ArrayList()
    @JvmField var idleAtNanos = Long.MAX_VALUE
    @JvmField var successCount = 0
    /** The sockets and the TLS session belong to HttpURLConnection: none is held here. */
    val handshake: SessionHandshake? = null
    val socket: Socket? = null
    val rawSocket: Socket? = null

    /** This client speaks HTTP/1.1, so there is no HTTP/2 connection. */
    val http2Connection: Any? = null

    @Synchronized
    fun noNewExchanges() {
        noNewExchanges = true
    }

    fun newCodec(client: OkHttpClient, chain: RealChain): ExchangeCodec = ExchangeCodec(this, client, chain)

    override fun toString(): String = "Connection{$address}"

    companion object {
        /** The address a request goes to: its scheme, host and port. */
        @JvmStatic
        fun addressOf(url: HttpUrl): String = "${url.scheme}://${url.host}:${url.port}"
    }
}
