package com.zaldavik.drama

/**
 * The protocol of a URL with its default port; [DEFAULT] is http.
 */
class ProxyConfig(@JvmField val name: String, @JvmField val defaultPort: Int) {
    override fun equals(other: Any?): Boolean =
        other is ProxyConfig && other.name == name && other.defaultPort == defaultPort

    override fun hashCode(): Int = 31 * name.hashCode() + defaultPort

    override fun toString(): String = name

    companion object {
        @JvmField
        val HTTP = ProxyConfig("http", 80)

        @JvmField
        val DEFAULT = HTTP
    }
}
