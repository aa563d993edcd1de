package com.zaldavik.drama

/**
 * One HTTP request of the app's client: URL, method, header lines, optional body and tags by
 * type. [newBuilder] copies it into a [RequestBuilder2] to change it.
 */
class Request(
    @JvmField val url: HttpUrl,
    @JvmField val method: String,
    @JvmField val headers: HeaderSet,
    @JvmField val body: HttpRequestBody?,
    @JvmField val tags: Map<Class<*>, Any>
) {
    fun header(name: String): String? = headers[name]

    fun <T> tag(type: Class<out T>): T? = type.cast(tags[type])

    val isHttps: Boolean get() = url.secure

    fun newBuilder(): RequestBuilder2 = RequestBuilder2(this)

    override fun toString(): String = "Request{method=$method, url=$url}"
}
