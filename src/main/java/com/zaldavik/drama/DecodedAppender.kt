package com.zaldavik.drama

/** Appends a hidden string, then a separator, to a SQL builder. */
object DecodedAppender {
    @JvmStatic
    fun appendDecoded(data: ByteArray, key: ByteArray, builder: StringBuilder, separator: String) {
        builder.append(StringDecoder.xorDecode(data, key)).append(separator)
    }
}
