package com.zaldavik.drama

/** Key handed to the string decoders with hidden strings (a one-byte placeholder). */
object StringKeyStore {
    @JvmField
    val key = byteArrayOf(0)
}
