package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object CipherKeys {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val KEY = byteArrayOf(0)

    @JvmField
    val DEFAULT_KEY = byteArrayOf(0)

    @JvmField
    val xorKey = byteArrayOf(0)

    @JvmField
    val defaultKey = byteArrayOf(0)
}
