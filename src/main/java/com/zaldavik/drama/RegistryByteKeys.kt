package com.zaldavik.drama

/** Key handed to the string decoder with CacheKeyRegistry's hidden strings; a one-byte placeholder. */
object RegistryByteKeys {
    @JvmField
    val key = byteArrayOf(0)
}
