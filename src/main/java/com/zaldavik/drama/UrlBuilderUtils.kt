package com.zaldavik.drama

object UrlBuilderUtils {
    /** Makes [target] the same URL as [source]: scheme, user, host, port, path, query and fragment. */
    @JvmStatic
    fun copyFrom(target: UrlBuilder, source: UrlBuilder): UrlBuilder {
        target.scheme = source.scheme
        target.encodedUsername = source.encodedUsername
        target.encodedPassword = source.encodedPassword
        target.host = source.host
        target.port = source.port
        target.encodedPathSegments = source.encodedPathSegments.toList()
        target.encodedQueryParameters.clear()
        for (name in source.encodedQueryParameters.names()) {
            target.encodedQueryParameters.appendAll(name as String, source.encodedQueryParameters.getAll(name) as List<*>)
        }
        target.fragment = source.fragment
        target.encoded = source.encoded
        return target
    }
}
