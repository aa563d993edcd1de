/*
 * Provides ALPN through the JDK 9 SSLSocket API, exposing a support flag computed once, the
 * protocol the handshake negotiated, and the protocol list to offer.
 */
package com.zaldavik.drama

import javax.net.ssl.SSLSocket

class Jdk9AlpnPlatform : AlpnPlatform() {
    companion object {
        @JvmField
        val isAlpnSupported: Boolean = run {
            // A value such as "11" parses to 11 and gives true. A value such as "1.8" does not
            // parse as an Int, so support falls back to checking reflectively for
            // getApplicationProtocol.
            val version = System.getProperty("java.specification.version")
            val major = version?.toIntOrNull()
            if (major != null) major >= 9
            else try { SSLSocket::class.java.getMethod("getApplicationProtocol"); true } catch (e: NoSuchMethodException) { false }
        }
    }

    /**
     * A null or empty protocol, or an UnsupportedOperationException, yields null, meaning nothing
     * was negotiated.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        try { val p = socket.applicationProtocol; if (p.isNullOrEmpty()) null else p } catch (e: UnsupportedOperationException) { null }

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<HttpProtocol>) {
        val params = socket.sslParameters
        // HTTP_1_0 is never offered; for example, HTTP_1_0 and HTTP_1_1 become an array holding
        // only the HTTP_1_1 protocol string.
        params.applicationProtocols = protocols.filter { it != HttpProtocol.HTTP_1_0 }.map { it.protocol }.toTypedArray()
        // Writing the parameters back applies the new protocol list to the socket.
        socket.sslParameters = params
    }
}
