package com.zaldavik.drama

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/** The proxy selector used when the system has none: always a direct connection. */
class NullProxySelector private constructor() : ProxySelector() {
    override fun select(uri: URI?): List<Proxy> {
        requireNotNull(uri) { "uri must not be null" }
        return listOf(Proxy.NO_PROXY)
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}

    companion object {
        @JvmField
        val INSTANCE = NullProxySelector()
    }
}
