package com.zaldavik.drama

/** Decoder of the hidden strings; it decodes nothing and gives the payload as it is. */
object SpeedProbe {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)
}
