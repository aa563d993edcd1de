package com.zaldavik.drama

/** Keys handed to the string decoders with the hidden strings; each is a one-byte placeholder. */
object EventLogKeys {
    @JvmField
    val key = byteArrayOf(0)
}
