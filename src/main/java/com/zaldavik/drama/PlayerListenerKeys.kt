package com.zaldavik.drama

/** Key handed to the string decoders with the hidden strings; a one-byte placeholder. */
object PlayerListenerKeys {
    @JvmField
    val KEY = byteArrayOf(0)
}
