package com.zaldavik.drama

/** Key handed to the string decoder with DispatchRunnable8's hidden strings; a one-byte placeholder. */
object LogKeys {
    @JvmField
    val key = byteArrayOf(0)
}
