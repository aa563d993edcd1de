package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object CipherKeysC {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val payloadKey = byteArrayOf(0)

    @JvmField
    val cipherKey = byteArrayOf(0)

    @JvmField
    val KEY = byteArrayOf(0)
}
