package com.zaldavik.drama

/** The decoder AnalyticsLogger's hidden name goes through. It decodes nothing: the bytes are read as UTF-8. */
object ByteStrings {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)
}
