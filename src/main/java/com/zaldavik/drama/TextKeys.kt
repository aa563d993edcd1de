package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object TextKeys {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val value = byteArrayOf(0)
}
