package com.zaldavik.drama

data class KeyValue(
    val key: String,
    val value: String?
) {
    override fun toString(): String {
        return "${DecoderXorUtil.decode(byteArrayOf(), ByteKeys.key)}$key${DecoderXorUtil.decode(byteArrayOf(), ByteKeys.key)}$value)"
    }
}
