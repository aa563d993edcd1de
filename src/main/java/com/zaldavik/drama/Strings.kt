package com.zaldavik.drama

import java.nio.charset.StandardCharsets

/** Decoder of hidden strings; it decodes nothing and returns the bytes it is given, read as UTF-8. */
object Strings {
    @JvmStatic
    fun fakir(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)
}
