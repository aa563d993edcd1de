package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings (one-byte placeholders), and this holder's own decoders, which decode nothing. */
object ByteConstantsG {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val bytes = byteArrayOf(0)

    @JvmField
    val data = byteArrayOf(0)

    @JvmField
    val keyBytes = byteArrayOf(0)

    @JvmField
    val sourceBytes = byteArrayOf(0)

    @JvmField
    val KEY_BYTES = byteArrayOf(0)

    /** The AES key of the request bodies, read as text (a one-byte placeholder). */
    @JvmField
    val secretKey: Lazy<Any> = lazyOf(String(byteArrayOf(0)))

    @JvmField
    val KEY = byteArrayOf(0)

    @JvmStatic
    fun decrypt(value: String): String = value
}
