package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object ConstantKeys {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val c3Partner = byteArrayOf(0)
}
