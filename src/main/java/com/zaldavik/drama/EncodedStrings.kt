package com.zaldavik.drama

/**
 * Decoders of hidden strings. The texts stay hidden: the bytes are read as UTF-8, not decoded.
 */
object EncodedStrings {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)
}
