package com.zaldavik.drama

/** Key handed to the string decoders with hidden strings (a one-byte placeholder). */
object CipherKeyTable {
    @JvmField
    val KEY = byteArrayOf(0)
}
