package com.zaldavik.drama

import java.net.URI

/** Builds a [Request]: GET with no body unless [method] is called. */
class RequestBuilder2() {
    var url: HttpUrl? = null
    var method: String = "GET"
        private set
    @JvmField
    var headers: HeaderBuilder = HeaderBuilder(1)
    var body: HttpRequestBody? = null
        private set
    val tags = LinkedHashMap<Class<*>, Any>()

    constructor(request: Request) : this() {
        url = request.url
        method = request.method
        body = request.body
        headers = request.headers.newBuilder()
        tags.putAll(request.tags)
    }

    /** Takes an absolute http or https URL; ws and wss become http and https. */
    fun setUrl(url: String) {
        val full = when {
            url.startsWith("ws:", ignoreCase = true) -> "http:" + url.substring(3)
            url.startsWith("wss:", ignoreCase = true) -> "https:" + url.substring(4)
            else -> url
        }
        this.url = parseHttpUrl(full)
    }

    companion object {
        /** Parses an absolute http or https URL. */
        @JvmStatic
        fun parseHttpUrl(url: String): HttpUrl {
            val uri = URI(url)
            val scheme = requireNotNull(uri.scheme) { "Expected URL scheme 'http' or 'https' but no scheme was found for $url" }.lowercase()
            require(scheme == "http" || scheme == "https") { "Expected URL scheme 'http' or 'https' but was '$scheme'" }
            val port = if (uri.port != -1) uri.port else if (scheme == "https") 443 else 80
            val segments = ArrayList(uri.rawPath.orEmpty().split('/').drop(1))
            return HttpUrl(null, scheme, port, segments, uri.host.orEmpty(), uri.rawPath.orEmpty(), scheme == "https", url)
        }
    }

    fun header(name: String, value: String) = apply { headers.set(name, value) }

    fun addHeader(name: String, value: String) = apply { headers.add(name, value) }

    fun removeHeader(name: String) = apply { headers.removeAll(name) }

    /** GET and HEAD take no body; POST, PUT, PATCH, PROPPATCH and REPORT need one. */
    fun method(method: String, body: HttpRequestBody?) = apply {
        require(method.isNotEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            require(method != "POST" && method != "PUT" && method != "PATCH" && method != "PROPPATCH" && method != "REPORT") {
                "method $method must have a request body."
            }
        } else {
            require(method != "GET" && method != "HEAD") { "method $method must not have a request body." }
        }
        this.method = method
        this.body = body
    }

    fun post(body: HttpRequestBody) = method("POST", body)

    fun setTag(type: Class<*>, tag: Any?) = apply {
        if (tag == null) tags.remove(type) else tags[type] = type.cast(tag)!!
    }

    fun build(): Request = Request(checkNotNull(url) { "url == null" }, method, headers.build(), body, LinkedHashMap(tags))
}
