package com.zaldavik.drama

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/** TLS extensions of a Conscrypt socket: session tickets and the ALPN protocols offered and chosen. */
class ConscryptSocketConnection : SslSocketConnection {
    override fun matchesSocket(sSLSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sSLSocket)

    override fun isSupported(): Boolean = ConscryptSupport.isSupported

    override fun getSelectedProtocol(sSLSocket: SSLSocket): String? =
        if (matchesSocket(sSLSocket)) Conscrypt.getApplicationProtocol(sSLSocket) else null

    override fun configureTlsExtensions(sSLSocket: SSLSocket, str: String?, list: MutableList<Any?>?) {
        if (!matchesSocket(sSLSocket)) return
        Conscrypt.setUseSessionTickets(sSLSocket, true)
        val protocols = list.orEmpty().filterIsInstance<HttpProtocol>().filter { it != HttpProtocol.HTTP_1_0 }
        Conscrypt.setApplicationProtocols(sSLSocket, protocols.map { it.protocol }.toTypedArray())
    }
}
