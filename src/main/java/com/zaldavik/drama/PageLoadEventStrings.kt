package com.zaldavik.drama

/** Key handed to the string decoder with [PageLoadEvent]'s hidden labels; a one-byte placeholder. */
object PageLoadEventStrings {
    @JvmField
    val KEY = byteArrayOf(0)
}
