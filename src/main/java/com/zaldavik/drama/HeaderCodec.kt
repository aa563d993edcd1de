package com.zaldavik.drama

/** Decodes the %XX escapes of header names and values; the work is [StringCodec]'s. */
object HeaderCodec {
    @JvmStatic
    fun decode(start: Int, end: Int, flags: Int, value: String): String = StringCodec.decode(start, end, flags, value)
}
