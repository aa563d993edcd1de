package com.zaldavik.drama

/** The key handed to the string decoder with CachedVideoInfo's hidden strings: a one-byte placeholder. */
object VideoKeyBytes {
    @JvmField
    val key = byteArrayOf(0)
}
