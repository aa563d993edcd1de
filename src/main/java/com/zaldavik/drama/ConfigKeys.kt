package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object ConfigKeys {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val textKey = byteArrayOf(0)

    @JvmField
    val arrayKey = byteArrayOf(0)
}
