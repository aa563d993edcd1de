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

    /** A Content-Type given as a header becomes the media type of the body. */
    private var contentType: MediaType? = null

    /** The request's tags by their type (a null tag removes one). */
    private val tags = LinkedHashMap<Class<*>, Any?>()

    fun addTag(type: Class<*>, tag: Any?) {
        tags[type] = tag
    }

    fun addHeader(name: String, value: String) {
        if (name.equals("Content-Type", ignoreCase = true)) {
            contentType = MediaType.get(value)
        } else {
            headersBuilder.add(name, value)
        }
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
        val given = body
        val type = contentType
        val sent = when {
            given != null && type != null -> ContentTypeOverridingBody(given, type)
            given != null -> given
            type != null -> {
                headersBuilder.add("Content-Type", type.toString())
                null
            }
            else -> null
        } // A body-taking method with no body parameter sends an empty body.
            ?: if (method == "POST" || method == "PUT" || method == "PATCH") HttpRequestBody.create(ByteArray(0)) else null
        builder.method(method, sent)
        tags.forEach { (type, tag) -> builder.setTag(type, tag) }
        return builder
    }

    private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8").replace("+", "%20")
}

/** [delegate] sent under the media type [contentType]. */
private class ContentTypeOverridingBody(private val delegate: HttpRequestBody, private val contentType: MediaType) : HttpRequestBody() {
    override fun contentType(): MediaType = contentType

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(bufferedSink: ByteSink) = delegate.writeTo(bufferedSink)
}
