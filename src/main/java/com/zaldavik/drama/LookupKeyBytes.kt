package com.zaldavik.drama

/** The key of LookupKeys' hidden names: not in the tree, so a one-byte placeholder. */
object LookupKeyBytes {
    @JvmField
    val key = byteArrayOf(0)
}
