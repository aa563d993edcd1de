package com.zaldavik.drama

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.URI
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * The built-in steps of every call, by [kind]: 2 retries failed connections and follows
 * redirects, 1 completes the request headers (host, length, cookies) and stores the cookies of
 * the response, 0 answers from the response cache when one is configured and stores what may be kept.
 */
class ClientInterceptor(private val target: Any?, private val kind: Int) : Interceptor3 {
    @Throws(IOException::class)
    override fun intercept(params: Tag): BridgeResponse {
        val chain = params as RealChain
        return when (kind) {
            2 -> retryAndFollowUp(chain, target as OkHttpClient)
            1 -> bridge(chain, target as CookieStore)
            else -> {
                val cache = target as HttpCache? ?: return chain.proceed(chain.request)
                cache.get(chain.request) ?: cache.put(chain.proceed(chain.request))
            }
        }
    }

    private fun retryAndFollowUp(chain: RealChain, client: OkHttpClient): BridgeResponse {
        val call = chain.call
        var request = chain.request
        var followUps = 0
        var retries = 0
        var newExchangeFinder = true
        while (true) {
            call.enterNetworkInterceptorExchange(request, newExchangeFinder)
            var closeActiveExchange = true
            try {
                if (call.isCanceled) throw IOException("Canceled")
                val response = try {
                    chain.proceed(request)
                } catch (e: RouteException) {
                    if (!client.retryOnConnectionFailure || ++retries > MAX_RETRIES) throw e.firstConnectException
                    newExchangeFinder = false
                    continue
                } catch (e: IOException) {
                    if (!client.retryOnConnectionFailure || !isRecoverable(e) || request.body?.isOneShot() == true || ++retries > MAX_RETRIES) {
                        throw e
                    }
                    newExchangeFinder = false
                    continue
                }
                val followUp = followUpRequest(response, client)
                if (followUp == null) {
                    closeActiveExchange = false
                    return response
                }
                response.close()
                if (++followUps > MAX_FOLLOW_UPS) throw ProtocolException("Too many follow-up requests: $followUps")
                request = followUp
                newExchangeFinder = true
            } finally {
                call.finishExchange(closeActiveExchange)
            }
        }
    }

    /** The request a redirect asks for, or null when the response is final. */
    private fun followUpRequest(response: BridgeResponse, client: OkHttpClient): Request? {
        val code = response.code
        if (code !in setOf(300, 301, 302, 303, 307, 308) || !client.followRedirects) return null
        val location = response.headers["Location"] ?: return null
        val target = try {
            URI(response.request.url.urlString).resolve(location).toString()
        } catch (e: IllegalArgumentException) {
            return null
        }
        if (!target.startsWith("http:", true) && !target.startsWith("https:", true)) return null
        val sameScheme = target.substringBefore(':').equals(response.request.url.scheme, ignoreCase = true)
        if (!sameScheme && !client.followSslRedirects) return null
        val builder = response.request.newBuilder()
        builder.setUrl(target)
        val method = response.request.method
        if (method != "GET" && method != "HEAD") {
            // Only 307 and 308 repeat the method and body; the others continue with a GET.
            if (code == 307 || code == 308) {
                builder.method(method, response.request.body)
            } else {
                builder.method("GET", null)
                builder.removeHeader("Transfer-Encoding")
                builder.removeHeader("Content-Length")
                builder.removeHeader("Content-Type")
            }
        }
        val targetUrl = builder.url!!
        val url = response.request.url
        if (targetUrl.host != url.host || !sameScheme || targetUrl.port != url.port) builder.removeHeader("Authorization")
        return builder.build()
    }

    private fun isRecoverable(e: IOException): Boolean = when (e) {
        is ProtocolException, is FileNotFoundException -> false
        is InterruptedIOException -> e is java.net.SocketTimeoutException
        is SSLHandshakeException -> e.cause !is CertificateException
        is SSLPeerUnverifiedException -> false
        else -> true
    }

    private fun bridge(chain: RealChain, cookieJar: CookieStore): BridgeResponse {
        val request = chain.request
        val builder = request.newBuilder()
        val body = request.body
        if (body != null) {
            body.contentType()?.let { builder.header("Content-Type", it.toString()) }
            val length = body.contentLength()
            if (length != -1L) {
                builder.header("Content-Length", length.toString())
                builder.removeHeader("Transfer-Encoding")
            } else {
                builder.header("Transfer-Encoding", "chunked")
                builder.removeHeader("Content-Length")
            }
        }
        val url = request.url
        if (request.header("Host") == null) {
            val defaultPort = if (url.secure) 443 else 80
            builder.header("Host", if (url.port == defaultPort) url.host else "${url.host}:${url.port}")
        }
        if (request.header("Connection") == null) builder.header("Connection", "Keep-Alive")
        val cookies = cookieJar.loadForRequest(url)
        if (cookies.isNotEmpty()) builder.header("Cookie", cookies.joinToString("; "))
        if (request.header("User-Agent") == null) builder.header("User-Agent", USER_AGENT)
        val response = chain.proceed(builder.build())
        val setCookies = response.headers.values("Set-Cookie")
        if (setCookies.isNotEmpty()) cookieJar.saveFromResponse(url, setCookies)
        return response
    }

    private companion object {
        const val MAX_FOLLOW_UPS = 20
        const val MAX_RETRIES = 3
        const val USER_AGENT = "okhttp/4.12.0"
    }
}
