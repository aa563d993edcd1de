package com.zaldavik.drama

import java.net.URI
import java.net.URLEncoder

/**
 * Collects what the parameters of one service-method call give (URL, query, headers, body) and
 * turns it into a [RequestBuilder2] against [baseUrl].
 */
class RequestBuilder(
    private val method: String,
    private val baseUrl: HttpUrl,
    @JvmField var relativeUrl: String?,
    @JvmField val headersBuilder: HeaderBuilder,
) {
    private val query = StringBuilder()
    @JvmField var body: HttpRequestBody? = null

    fun addHeader(name: String, value: String) {
        headersBuilder.add(name, value)
    }

    fun addQueryParam(name: String, value: String?, encoded: Boolean) {
        if (query.isNotEmpty()) query.append('&')
        query.append(if (encoded) name else encode(name))
        if (value != null) query.append('=').append(if (encoded) value else encode(value))
    }

    /** The request: [relativeUrl] resolved against [baseUrl], the query appended. */
    fun get(): RequestBuilder2 {
        val relative = relativeUrl ?: ""
        var url = URI(baseUrl.urlString).resolve(relative).toString()
        if (query.isNotEmpty()) {
            url += (if (url.contains('?')) "&" else "?") + query
        }
        val builder = RequestBuilder2()
        builder.setUrl(url)
        builder.headers = headersBuilder
        // A body-taking method with no body parameter sends an empty body.
        val sent = body ?: if (method == "POST" || method == "PUT" || method == "PATCH") HttpRequestBody.create(ByteArray(0)) else null
        builder.method(method, sent)
        return builder
    }

    private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8").replace("+", "%20")
}
