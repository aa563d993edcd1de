package com.zaldavik.drama

/** Key handed to the string decoders with the hidden strings; a one-byte placeholder. */
object Ip0 {
    @JvmField
    val z2zz = byteArrayOf(0)
}
