package com.zaldavik.drama

import javax.net.ssl.SSLSocket

/** SslSocketAdapter's socket connection: its provider is absent (SecurityPlatform), so it matches no socket and sets nothing. */
class SslSocketImpl : SslSocketConnection {
    override fun matchesSocket(sSLSocket: SSLSocket): Boolean = false

    override fun isSupported(): Boolean = SecurityPlatform.isSupported

    override fun getSelectedProtocol(sSLSocket: SSLSocket): String? = null

    override fun configureTlsExtensions(sSLSocket: SSLSocket, str: String?, list: MutableList<Any?>?) {
    }
}
