package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings (one-byte placeholders), and this holder's own decoders, which decode nothing. */
object ByteKeys {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val KEY = byteArrayOf(0)

    @JvmField
    val k = byteArrayOf(0)

    @JvmField
    val bytes = byteArrayOf(0)

    @JvmField
    val data = byteArrayOf(0)

    @JvmField
    val key2 = byteArrayOf(0)

    @JvmField
    val DEFAULT_VALUE = byteArrayOf(0)

    @JvmStatic
    fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun decode(data: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun get(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun stringP(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)
}
