package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object DecoderKey {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val KEY = byteArrayOf(0)

    @JvmField
    val BYTES = byteArrayOf(0)

    @JvmField
    val bytes = byteArrayOf(0)
}
