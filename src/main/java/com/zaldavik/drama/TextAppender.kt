package com.zaldavik.drama

/** Builds SQL text piece by piece: appends a hidden piece, then its [suffix]. */
object TextAppender {
    fun appendDecoded(data: ByteArray, key: ByteArray, builder: StringBuilder, suffix: String) {
        builder.append(StringDecoder.decode(data, key))
        builder.append(suffix)
    }
}
