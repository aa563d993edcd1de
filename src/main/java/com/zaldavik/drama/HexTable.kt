package com.zaldavik.drama

/** The hexadecimal digits, by value, for writing bytes as hex (digests, percent-encoding). */
object HexTable {
    @JvmField
    val digits: CharArray = "0123456789abcdef".toCharArray()
}
