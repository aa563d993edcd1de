package com.zaldavik.drama

/** Key handed to the string decoders with hidden strings (a one-byte placeholder). */
object ListStringKey {
    @JvmField
    val bytes = byteArrayOf(0)
}
