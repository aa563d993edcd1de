package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object CipherKey {
    @JvmField
    val bytes = byteArrayOf(0)

    @JvmField
    val BYTES = byteArrayOf(0)

    @JvmField
    val secret = byteArrayOf(0)
}
