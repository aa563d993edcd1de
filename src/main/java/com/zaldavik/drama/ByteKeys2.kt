package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object ByteKeys2 {
    @JvmField
    val KEY = byteArrayOf(0)

    @JvmField
    val defaultKey = byteArrayOf(0)

    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val key2 = byteArrayOf(0)

    @JvmField
    val value = byteArrayOf(0)
}
