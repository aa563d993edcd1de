package com.zaldavik.drama

/** The key handed to the string decoder with a hidden string (a one-byte placeholder). */
object ByteConstantsA {
    @JvmField
    val key = byteArrayOf(0)
}
