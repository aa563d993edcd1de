package com.zaldavik.drama

/** Key handed to the string decoder with [TextPair]'s hidden labels; a one-byte placeholder. */
object DynamicKeyCache {
    @JvmField
    val key = byteArrayOf(0)
}
