package com.zaldavik.drama

/** Key handed to [ByteStrings.decode] with AnalyticsLogger's hidden name; a one-byte placeholder. */
object TextCharsets {
    @JvmField
    val DEFAULT = byteArrayOf(0)
}
