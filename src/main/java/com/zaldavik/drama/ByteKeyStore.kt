package com.zaldavik.drama

/** Key handed to the string decoder with [ConfigHolder3]'s hidden names; a one-byte placeholder. */
object ByteKeyStore {
    @JvmField
    val key = byteArrayOf(0)
}
