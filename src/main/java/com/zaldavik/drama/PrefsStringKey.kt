package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object PrefsStringKey {
    @JvmField
    val KEY = byteArrayOf(0)
}
