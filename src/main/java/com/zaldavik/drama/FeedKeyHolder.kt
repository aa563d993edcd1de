package com.zaldavik.drama

/** Key handed to the string decoders with the hidden strings; a one-byte placeholder. */
object FeedKeyHolder {
    @JvmField
    val key = byteArrayOf(0)
}
