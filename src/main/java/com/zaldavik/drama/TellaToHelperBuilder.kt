package com.zaldavik.drama

// The REST client's builder is TellaToHelper in mode 7: its [TellaToHelper.secondary] list holds
// the converter factories, [TellaToHelper.ref] the call-adapter factories, [TellaToHelper.extra]
// the HTTP client and [TellaToHelper.target] the base URL, and [TellaToHelper.build] makes the
// client. These are those members under the names the builder's callers use.

val TellaToHelper.converterFactories: Any? get() = secondary

val TellaToHelper.callAdapterFactories: Any? get() = ref

var TellaToHelper.callFactory: Any?
    get() = extra
    set(value) {
        extra = value
    }

fun TellaToHelper.baseUrl(url: String?) = setBaseUrl(url)

// The names build() and setBaseUrl() give the client ([AdapterHookSpec]), the base URL
// ([HttpUrl]) and the built-in converter factory ([TypeConverterFactory]).
typealias RestClient = AdapterHookSpec

typealias Dep = HttpUrl

typealias BuiltInConverter = TypeConverterFactory

@Suppress("UNCHECKED_CAST")
var AdapterHookSpec.serviceCache: java.util.concurrent.ConcurrentHashMap<*, *>
    get() = cache
    set(value) {
        cache = value as java.util.concurrent.ConcurrentHashMap<java.lang.reflect.Method, Any?>
    }

/** Reads an absolute URL ([parse]) into an [HttpUrl] ([build]). */
class DepBuilder {
    private var url: String? = null

    fun parse(base: HttpUrl?, url: String?) {
        this.url = url
    }

    fun build(): HttpUrl = RequestBuilder2.parseHttpUrl(requireNotNull(url))
}
