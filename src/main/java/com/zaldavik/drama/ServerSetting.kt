package com.zaldavik.drama

/**
 * Where the REST client ([LazyInitializer] kind 8) sends its requests: the address in the system property [PROPERTY]
 * when it is set (a server on this machine that stands in for the app's own, e.g. stubs/appserver), else the client's
 * own base URL, whose address stays hidden.
 */
object ServerSetting {
    const val PROPERTY = "app.server.url"

    @JvmStatic
    fun baseUrl(hidden: String): String = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: hidden
}
