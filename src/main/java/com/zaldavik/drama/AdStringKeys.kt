package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object AdStringKeys {
    @JvmField
    val KEY = byteArrayOf(0)

    /** The hidden text is not decoded: the bytes are read as UTF-8. */
    @JvmStatic
    fun decode(data: ByteArray): String = String(data, Charsets.UTF_8)
}
