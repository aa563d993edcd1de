package com.zaldavik.drama

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig

// Builds an HTTP client from a configuration block (DependencyFactory kind 16).
object ClientFactory {
    @JvmStatic
    fun create(block: HttpClientConfig<*>.() -> Unit): HttpClient = HttpClient(block)
}

// The configuration blocks DependencyFactory hands over: kind 8 the HTTP client's, kind 12 the Json's.
// What they set is not known: they leave the builder as it is.
class BuilderLambda(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
    }
}
