package com.zaldavik.drama

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Carries one exchange of [connection] over the platform's HttpURLConnection: writes the request
 * line, headers and body, then reads the status, headers and body of the response.
 */
class ExchangeCodec(
    @JvmField val connection: RealConnection,
    private val client: OkHttpClient,
    private val chain: RealChain,
) {
    private var urlConnection: HttpURLConnection? = null

    private fun open(): HttpURLConnection = checkNotNull(urlConnection) { "request headers not written" }

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request) {
        val conn = URL(request.url.urlString).openConnection() as HttpURLConnection
        conn.connectTimeout = chain.connectTimeoutMillis
        conn.readTimeout = chain.readTimeoutMillis
        conn.instanceFollowRedirects = false
        conn.useCaches = false
        conn.requestMethod = request.method
        if (conn is HttpsURLConnection) {
            client.sslSocketFactory?.let { conn.sslSocketFactory = it }
        }
        for ((name, value) in request.headers) {
            conn.addRequestProperty(name, value)
        }
        val body = request.body
        if (body != null) {
            conn.doOutput = true
            val length = body.contentLength()
            if (length >= 0L) conn.setFixedLengthStreamingMode(length) else conn.setChunkedStreamingMode(0)
        }
        urlConnection = conn
    }

    /** The sink the request body is written to. */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): BaseSink =
        OutputStreamSink(open().outputStream, DefaultCodec())

    @Throws(IOException::class)
    fun flushRequest() {
        val conn = open()
        if (conn.doOutput) conn.outputStream.flush()
    }

    @Throws(IOException::class)
    fun finishRequest() {
        val conn = open()
        if (conn.doOutput) conn.outputStream.close()
    }

    /**
     * The status line and headers of the response; null when [expectContinue] asks for an early
     * "100 Continue", which HttpURLConnection handles itself.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        if (expectContinue) return null
        val conn = open()
        val builder = ResponseBuilder()
        builder.code = conn.responseCode
        builder.message = conn.responseMessage ?: ""
        for ((name, values) in conn.headerFields) {
            if (name == null) continue
            for (value in values) builder.headers.addUnchecked(name, value)
        }
        return builder
    }

    /** The declared length of the response body, or -1 when not given. */
    fun reportedContentLength(response: BridgeResponse): Long =
        response.headers["Content-Length"]?.toLongOrNull() ?: -1L

    /** Reads the whole response body (the error body on a failed status) into a buffer. */
    @Throws(IOException::class)
    fun openResponseBodySource(response: BridgeResponse): SinkBuffer {
        val conn = open()
        val buffer = SinkBuffer()
        val stream = if (conn.responseCode >= 400) conn.errorStream else runCatching { conn.inputStream }.getOrNull()
        stream?.use { buffer.writeAll(AppUtils2.wrapStream(it)) }
        return buffer
    }

    fun cancel() {
        urlConnection?.disconnect()
    }
}
