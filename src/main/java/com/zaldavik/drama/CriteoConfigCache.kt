package com.zaldavik.drama

/** Decoder of hidden strings; it decodes nothing and gives the payload as it is (UTF-8). */
object CriteoConfigCache {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)
}
