package com.zaldavik.drama

/** Decoder of the hidden strings; it decodes nothing and gives the payload as it is. */
object EncodeConstants {
    @JvmStatic
    fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)
}
