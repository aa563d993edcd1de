package com.zaldavik.drama

/** Key handed to the string decoders with hidden strings (a one-byte placeholder). */
object TellaToFragmentKey {
    @JvmField
    val key = byteArrayOf(0)
}
