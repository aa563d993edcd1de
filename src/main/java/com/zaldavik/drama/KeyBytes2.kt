package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings (one-byte placeholders), and this holder's own decoders, which decode nothing. */
object KeyBytes2 {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val KEY = byteArrayOf(0)

    @JvmField
    val secret = byteArrayOf(0)

    @JvmField
    val value = byteArrayOf(0)

    @JvmStatic
    fun decode(data: ByteArray): String = String(data, Charsets.UTF_8)
}
