package com.zaldavik.drama

/** Key handed to the string decoders with hidden strings (a one-byte placeholder). */
object XorKey {
    @JvmField
    val value = byteArrayOf(0)
}
