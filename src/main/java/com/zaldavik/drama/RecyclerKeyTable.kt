package com.zaldavik.drama

/** Key handed to the string decoder with the list watcher's hidden strings (InterstitialAdAdapter kind 3); a one-byte placeholder. */
object RecyclerKeyTable {
    @JvmField
    val keyBytes = byteArrayOf(0)
}
