package com.zaldavik.drama

/** Path segment lists of a URL builder. */
object UrlPaths {
    /** The root path "/": one empty segment. */
    @JvmField
    val rootPath: List<String> = listOf("")
}
