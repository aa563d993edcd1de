package com.zaldavik.drama

/** Key handed to the string decoder with the dialogs' hidden strings: a one-byte placeholder. */
object DialogKeyTable {
    @JvmField
    val key = byteArrayOf(0)
}
