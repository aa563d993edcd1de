/*
 * Holds the settings for an HTTP client, each starting from a default value. The protocol list and
 * the TLS socket setup change only through setter methods that check or derive their values.
 * setProtocols and setSslSocketFactory both set routeDatabase to null when the new value differs
 * from the stored one. The timeout setters store the result of Util2.durationToMillis, and the
 * chainable forms wrap those setters.
 */
package com.zaldavik.drama

import java.net.ProxySelector
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * HTTP 客户端的构建器，负责收集网络请求所需的配置信息。
 */
class HttpClientBuilder {

    var dispatcher: Dispatcher = Dispatcher()
    var connectionPool: ExecutionContext = ExecutionContext(4)
    /**
     * Interceptors are kept in insertion order. addInterceptor appends here, and callers may also
     * change the list directly because only the reference is fixed.
     */
    val interceptors: MutableList<Interceptor3> = mutableListOf()
    val networkInterceptors: MutableList<Interceptor3> = mutableListOf()
    var eventListenerFactory: EventListenerFactory = TaggedLambda(CallEventListener.NONE, 27)
    var retryOnConnectionFailure: Boolean = true

    var cache: Cache? = null
    var dns: Dns = Dns.DEFAULT
    var proxyMode: Mapper? = null
    var proxySelector: ProxySelector? = null
    var cookieJar: CookieStore = CookieStore.DEFAULT
    var socketFactory: SocketFactory = SocketFactory.getDefault()

    var sslSocketFactory: SSLSocketFactory? = null
    var trustManager: X509TrustManager? = null
    var certificateChainCleaner: ChainCleaner? = null
    var hostnameVerifier: HostnameChecker = HostnameChecker.DEFAULT
    var certificatePinner: CertificatePinner = CertificatePinner.DEFAULT
    var authenticator: AdNetworkHelper = AdNetworkHelper.DEFAULT
    var proxyAuthenticator: AdNetworkHelper = AdNetworkHelper.DEFAULT
    /**
     * The three timeouts default to 10_000, and their setters replace that value with the result
     * of Util2.durationToMillis.
     */
    var connectTimeout: Int = 10_000
    var readTimeout: Int = 10_000
    var writeTimeout: Int = 10_000

    var pingInterval: Int = 0
    var followRedirects: Boolean = true
    var followSslRedirects: Boolean = true
    var minWebSocketMessageToCompress: Long = 1024L
    /** Time limit of a whole call in milliseconds; 0 means none. */
    var callTimeout: Long = 0L

    /**
     * Only setProtocols can replace this after construction, so any later value has passed its
     * checks and is wrapped as unmodifiable.
     */
    var protocols: List<HttpProtocol> = OkHttpClient.PROTOCOLS
        private set
    var connectionSpecs: List<ConnectionSpec> = OkHttpClient.CONNECTION_SPECS

    var routeDatabase: ConnectionPool? = null

    /**
     * 连接超时时间。
     */
    fun setConnectTimeout(duration: Long, unit: TimeUnit) {
        connectTimeout = Util2.durationToMillis(duration, unit)
    }

    /**
     * 写入超时时间。
     */
    fun setWriteTimeout(duration: Long, unit: TimeUnit) {
        writeTimeout = Util2.durationToMillis(duration, unit)
    }

    /**
     * 设置客户端支持的协议集合。
     */
    fun setProtocols(protocolList: List<HttpProtocol>) {
        // The list is copied so that SPDY_3 can be removed without changing the caller's list.
        val mutable = protocolList.toMutableList()
        require(
            mutable.contains(HttpProtocol.H2_PRIOR_KNOWLEDGE) ||
                mutable.contains(HttpProtocol.HTTP_1_1)
        ) { "protocols must contain h2_prior_knowledge or http/1.1: $mutable" }

        // For example, [H2_PRIOR_KNOWLEDGE] passes, but [H2_PRIOR_KNOWLEDGE, HTTP_1_1] fails here
        // because its size is 2.
        require(
            !mutable.contains(HttpProtocol.H2_PRIOR_KNOWLEDGE) ||
                mutable.size <= 1
        ) { "protocols containing h2_prior_knowledge cannot use other protocols: $mutable" }

        require(!mutable.contains(HttpProtocol.HTTP_1_0)) { "protocols must not contain http/1.0: $mutable" }
        // The cast lets contains(null) compile against a non-null element type, since Java callers
        // can still pass nulls.
        require(!(mutable as List<HttpProtocol?>).contains(null)) { "protocols must not contain null" }
        // For example, [HTTP_1_1, SPDY_3] passes every check and is stored as [HTTP_1_1].
        mutable.remove(HttpProtocol.SPDY_3)

        // List equality compares elements in order, so the same protocols in a different order
        // still clear routeDatabase.
        if (mutable != protocols) {
            routeDatabase = null
        }
        protocols = Collections.unmodifiableList(mutable)
    }

    /**
     * 读取超时时间。
     */
    fun setReadTimeout(duration: Long, unit: TimeUnit) {
        readTimeout = Util2.durationToMillis(duration, unit)
    }

    fun setSslSocketFactory(
        sslSocketFactory: SSLSocketFactory,
        trustManager: X509TrustManager,
    ) {
        // Both arguments are compared with equals, so passing the same pair again keeps
        // routeDatabase.
        if (sslSocketFactory != this.sslSocketFactory || trustManager != this.trustManager) {
            routeDatabase = null
        }
        this.sslSocketFactory = sslSocketFactory
        // The chain cleaner is rebuilt from the new trust manager on every call, even when nothing
        // changed.
        this.certificateChainCleaner = AlpnPlatform.instance.createChainCleaner(trustManager)
        this.trustManager = trustManager
    }

    /**
     * Each chainable form runs its setter inside apply and returns this builder.
     */
    fun connectTimeout(duration: Long, unit: TimeUnit) = apply { setConnectTimeout(duration, unit) }

    fun readTimeout(duration: Long, unit: TimeUnit) = apply { setReadTimeout(duration, unit) }

    fun writeTimeout(duration: Long, unit: TimeUnit) = apply { setWriteTimeout(duration, unit) }

    fun addInterceptor(interceptor: Interceptor3) {
        interceptors += interceptor
    }
}
