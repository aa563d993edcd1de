package com.zaldavik.drama

/** Key handed to the string decoders with hidden strings (a one-byte placeholder). */
object ExploreKeys {
    @JvmField
    val KEY = byteArrayOf(0)
}
