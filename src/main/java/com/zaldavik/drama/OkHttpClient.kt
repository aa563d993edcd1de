/*
 * Holds an HTTP client's settings, read from an HttpClientBuilder. The constructor takes each
 * setting, fills defaults for the proxy selector and connection pool, and derives the TLS objects
 * from the connection specs. It finishes with checks that throw IllegalStateException on
 * inconsistent input. newCall pairs a request with this client. newBuilder writes every setting
 * back into a fresh builder, so a changed client can be derived without touching this one.
 */
package com.zaldavik.drama

import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class OkHttpClient : Cloneable, Marker4 {
    val dispatcher: Dispatcher
    /**
     * Set from the builder's connectionPool setting, and written back to that same setting by
     * newBuilder.
     */
    val proxyAuthenticator: ExecutionContext
    val interceptors: MutableList<Interceptor3>
    val networkInterceptors: MutableList<Interceptor3>
    val eventListenerFactory: EventListenerFactory
    val retryOnConnectionFailure: Boolean
    val authenticator: AdNetworkHelper
    val followRedirects: Boolean
    val followSslRedirects: Boolean
    val proxyMode: Mapper?
    val cookieJar: CookieStore
    val dns: Dns
    val proxySelector: ProxySelector
    /**
     * Set from the builder's proxyAuthenticator and written back to it by newBuilder.
     */
    val proxyAuthenticatorHolder: AdNetworkHelper
    val socketFactory: SocketFactory
    val protocols: List<HttpProtocol>
    val connectionSpecs: List<ConnectionSpec>
    val cache: Cache?
    val pingInterval: Int
    val connectTimeout: Int
    val readTimeout: Int
    val writeTimeout: Int
    val callTimeoutMillis: Long
    /**
     * Taken from the builder's routeDatabase, or a new ConnectionPool when that is null;
     * newBuilder returns it as routeDatabase.
     */
    val connectionPool: ConnectionPool
    val sslSocketFactory: SSLSocketFactory?
    val certificateChainCleaner: ChainCleaner?
    val trustManager: X509TrustManager?
    val certificatePinner: CertificatePinner

    /**
     * Uses a builder that holds only its default settings.
     */
    constructor() : this(HttpClientBuilder())

    constructor(builder: HttpClientBuilder) {
        dispatcher = builder.dispatcher
        proxyAuthenticator = builder.connectionPool
        interceptors = Util2.copyList(builder.interceptors)
        networkInterceptors = Util2.copyList(builder.networkInterceptors)
        eventListenerFactory = builder.eventListenerFactory
        retryOnConnectionFailure = builder.retryOnConnectionFailure
        authenticator = builder.authenticator
        followRedirects = builder.followRedirects
        followSslRedirects = builder.followSslRedirects
        proxyMode = builder.proxyMode
        cookieJar = builder.cookieJar
        dns = builder.dns
        // Falls back to the system-wide default selector and, if that is also null, to
        // NullProxySelector.INSTANCE, so this field always holds a selector.
        proxySelector = builder.proxySelector ?: ProxySelector.getDefault() ?: NullProxySelector.INSTANCE
        proxyAuthenticatorHolder = builder.proxyAuthenticator
        socketFactory = builder.socketFactory
        protocols = builder.protocols
        connectionSpecs = builder.connectionSpecs
        cache = builder.cache
        pingInterval = builder.pingInterval
        connectTimeout = builder.connectTimeout
        readTimeout = builder.readTimeout
        writeTimeout = builder.writeTimeout
        this.callTimeoutMillis = builder.callTimeout
        connectionPool = builder.routeDatabase ?: ConnectionPool(17)

        // TLS objects are needed only when at least one connection spec is TLS. With none, they
        // stay null and the pinner is CertificatePinner.DEFAULT, which the checks at the end
        // require.
        val isTls = connectionSpecs.any { it.isTls }
        if (!isTls) {
            sslSocketFactory = null
            certificateChainCleaner = null
            trustManager = null
            this.certificatePinner = CertificatePinner.DEFAULT
        } else if (builder.sslSocketFactory != null) {
            sslSocketFactory = builder.sslSocketFactory
            certificateChainCleaner = builder.certificateChainCleaner
            trustManager = builder.trustManager
            // The pinner has to use this client's chain cleaner. If the builder's pinner holds a
            // different one, a new pinner is made from the same pins and this cleaner.
            this.certificatePinner = if (builder.certificatePinner.certificateChainCleaner != certificateChainCleaner)
                CertificatePinner(builder.certificatePinner.pins, certificateChainCleaner)
            else
                builder.certificatePinner
        } else {
            // With no socket factory given, all three TLS objects come from the platform. The
            // socket factory and chain cleaner are built from the same system trust manager.
            val manager = AlpnPlatform.instance.getSystemTrustManager()
            trustManager = manager
            sslSocketFactory = AlpnPlatform.instance.createSslSocketFactory(manager)
            certificateChainCleaner = AlpnPlatform.instance.createChainCleaner(manager)
            this.certificatePinner = if (builder.certificatePinner.certificateChainCleaner != certificateChainCleaner)
                CertificatePinner(builder.certificatePinner.pins, certificateChainCleaner)
            else
                builder.certificatePinner
        }

        // Rejects a null entry in either interceptor list and names the whole list in the message.
        if ((interceptors as List<Interceptor3?>).contains(null)) {
            throw IllegalStateException("Null interceptor: $interceptors")
        }
        if ((networkInterceptors as List<Interceptor3?>).contains(null)) {
            throw IllegalStateException("Null network interceptor: $networkInterceptors")
        }
        // Checks the TLS fields against the specs again. With a TLS spec, all three objects must
        // be set: for example, a builder with an sslSocketFactory but a null trustManager fails at
        // the x509TrustManager check. Without one, all must be null and the pinner must be the
        // default.
        if (connectionSpecs.any { it.isTls }) {
            check(sslSocketFactory != null) { "sslSocketFactory == null" }
            check(certificateChainCleaner != null) { "certificateChainCleaner == null" }
            check(trustManager != null) { "x509TrustManager == null" }
        } else {
            check(sslSocketFactory == null)
            check(certificateChainCleaner == null)
            check(trustManager == null)
            check(certificatePinner == CertificatePinner.DEFAULT)
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares every list, pool and factory with
     * this client.
     */
    public override fun clone(): Any = super.clone()

    /** A call that runs [request] through this client's interceptors. */
    fun newCall(request: Request): Call3 = ReferencedObject(this, request)

    /**
     * Also copies the chain cleaner and socket factory. A client built from this builder therefore
     * takes the builder-supplied TLS branch whenever a TLS spec is present.
     */
    fun newBuilder(): HttpClientBuilder {
        val builder = HttpClientBuilder()
        builder.dispatcher = dispatcher
        builder.connectionPool = proxyAuthenticator
        builder.interceptors.addAll(interceptors)
        builder.networkInterceptors.addAll(networkInterceptors)
        builder.eventListenerFactory = eventListenerFactory
        builder.retryOnConnectionFailure = retryOnConnectionFailure
        builder.authenticator = authenticator
        builder.followRedirects = followRedirects
        builder.followSslRedirects = followSslRedirects
        builder.proxyMode = proxyMode
        builder.cookieJar = cookieJar
        builder.dns = dns
        builder.proxySelector = proxySelector
        builder.proxyAuthenticator = proxyAuthenticatorHolder
        builder.socketFactory = socketFactory
        builder.sslSocketFactory = sslSocketFactory
        builder.trustManager = trustManager
        builder.setProtocols(protocols)
        builder.connectionSpecs = connectionSpecs
        builder.cache = cache
        builder.certificatePinner = certificatePinner
        builder.certificateChainCleaner = certificateChainCleaner
        builder.pingInterval = pingInterval
        builder.connectTimeout = connectTimeout
        builder.readTimeout = readTimeout
        builder.writeTimeout = writeTimeout
        builder.callTimeout = callTimeoutMillis
        builder.routeDatabase = connectionPool
        return builder
    }

    companion object {
        val PROTOCOLS = listOf(HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_1)
        val CONNECTION_SPECS = listOf(ConnectionSpec.PRIMARY, ConnectionSpec.SECONDARY)
    }
}
