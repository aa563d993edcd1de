package com.zaldavik.drama

import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS features of the runtime: trust manager, SSL context, ALPN protocol negotiation. [instance]
 * is the best platform this runtime supports.
 */
open class AlpnPlatform {
    /** The protocol ALPN chose on the socket, or null. */
    open fun getSelectedProtocol(socket: SSLSocket): String? = null

    open fun getSystemTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val managers = factory.trustManagers
        check(managers.size == 1 && managers[0] is X509TrustManager) {
            "Unexpected default trust managers: ${managers.contentToString()}"
        }
        return managers[0] as X509TrustManager
    }

    /** Sets the protocols to offer through ALPN; nothing to set without ALPN. */
    open fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<HttpProtocol>) {
    }

    @Throws(NoSuchAlgorithmException::class)
    open fun buildSslContext(): SSLContext = SSLContext.getInstance("TLS")

    fun createSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val context = buildSslContext()
        context.init(null, arrayOf(trustManager), null)
        return context.socketFactory
    }

    fun createChainCleaner(trustManager: X509TrustManager): ChainCleaner =
        CertificateChainCleaner(TrustRootIndex(*trustManager.acceptedIssuers))

    /** Where a call was opened, to report it if its response is never closed; only when logging finely. */
    fun createCallStackToken(): Any? =
        if (logger.isLoggable(Level.FINE)) Throwable("response.body().close()") else null

    companion object {
        private val logger: Logger = Logger.getLogger(AlpnPlatform::class.java.name)

        @JvmField
        val instance: AlpnPlatform = when {
            Jdk9AlpnPlatform.isAlpnSupported -> Jdk9AlpnPlatform()
            OpenJsseTlsPlatform.useOpenJsse -> OpenJsseTlsPlatform()
            else -> AlpnPlatform()
        }
    }
}
