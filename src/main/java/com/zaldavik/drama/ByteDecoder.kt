package com.zaldavik.drama

/** Decoders of the hidden strings; they decode nothing and give the payload as it is. */
object ByteDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)
}
