package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object Up0 {
    @JvmField
    val z2zz = byteArrayOf(0)
}
