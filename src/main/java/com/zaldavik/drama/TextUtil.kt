package com.zaldavik.drama

/** Small string builders. */
object TextUtil {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** Appends the decoded [data] and then [suffix] to [builder]. */
    @JvmStatic
    fun appendDecoded(data: ByteArray, key: ByteArray, builder: StringBuilder, suffix: String?): StringBuilder =
        builder.append(StringDecoder.xorDecode(data, key)).append(suffix)
}
