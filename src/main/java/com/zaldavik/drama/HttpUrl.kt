/*
 * Holds a URL whose equality, hash and string form all come from urlString alone. Derived parts
 * are computed lazily on first access. A missing proxy config falls back to a default. Java
 * serialization writes an externalized payload in place of the object.
 */
package com.zaldavik.drama

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable(with = UrlSerializer::class)
class HttpUrl(
	proxyConfig: ProxyConfig?,
	val scheme: String,
	val port: Int,
	pathSegmentsList: ArrayList<*>,
	@JvmField
	val host: String,
	@JvmField
	val path: String,
	val secure: Boolean,
	@JvmField
	val urlString: String
) : java.io.Serializable {
	val pathSegments by lazy(LazyListSupplier(pathSegmentsList, 1))
	val queryNames by lazy(TaskWrapper(26, pathSegmentsList, this))
	val username by lazy(UrlPartExtractor(this, 0))
	val password by lazy(UrlPartExtractor(this, 1))
	val fragment by lazy(UrlPartExtractor(this, 2))
	val queryString by lazy(UrlPartExtractor(this, 3))
	val encodedHost by lazy(UrlPartExtractor(this, 4))
	val proxyConfig: ProxyConfig? = proxyConfig
	@JvmField
	val effectiveProxy: ProxyConfig = proxyConfig ?: ProxyConfig.DEFAULT

	init {
		// Checked at construction, e.g. port 70000 throws IllegalArgumentException.
		require(port in 0..65535) { "Port must be between 0 and 65535, or 0 if not set. Provided: ${port}" }
	}

	/**
	 * Classes must match exactly, and other fields such as port or host never affect the result.
	 */
	override fun equals(other: Any?): Boolean = this === other || (other != null && javaClass == other.javaClass && urlString == (other as HttpUrl).urlString)

	override fun hashCode(): Int = urlString.hashCode()

	override fun toString(): String = urlString

	/**
	 * Java serialization stores this wrapper in place of the URL itself.
	 */
	private fun writeReplace(): Any {
		return ExternalizedPayload().apply {
			type = SerializationMarker.DEFAULT
			value = this@HttpUrl
		}
	}

	companion object
}
