package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object ByteConstants {
    @JvmField
    val KEY = byteArrayOf(0)

    @JvmField
    val bytes = byteArrayOf(0)
}
