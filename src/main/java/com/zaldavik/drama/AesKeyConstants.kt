package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object AesKeyConstants {
    @JvmField
    val keyBytes = byteArrayOf(0)
}
