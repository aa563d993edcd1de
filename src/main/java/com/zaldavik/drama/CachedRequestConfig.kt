/*
 * Configures an HTTP client for a base URL, which gets a trailing slash before it is passed to the
 * superclass. transform sets 120-second connect, read and write timeouts. When caching is enabled,
 * it also adds one request interceptor to the application chain and one to the network chain, and
 * attaches a disk cache under the app's cache directory.
 */
package com.zaldavik.drama

import java.io.File
import java.util.concurrent.TimeUnit

abstract class CachedRequestConfig(
    val baseUrl: String,
    apiServiceClass: Class<*>,
    val enableCaching: Boolean
) : LazyTypeToken(baseUrl.ensureTrailingSlash(), apiServiceClass) {

    init {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
    }

    final override fun transform(builder: HttpClientBuilder): HttpClientBuilder {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)

        if (enableCaching) {
            val normalized = baseUrl.ensureTrailingSlash()
            // The two interceptors differ only in their second argument: 1 on the application
            // chain and 0 on the network chain.
            builder.addInterceptor(RequestInterceptor(normalized, 1))
            builder.networkInterceptors.add(RequestInterceptor(normalized, 0))
            // The size limit is 20 * 1024 * 1024 = 20,971,520 bytes.
            builder.cache = HttpCache(File(ApmState.app.cacheDir, ByteArray(0).xorDecode(DecodeKey.bytes)), 20 * 1024 * 1024L)
        }

        return builder
    }
}
