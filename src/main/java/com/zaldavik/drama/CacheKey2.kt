/*
 * A data-class key, so equality and hashing use width, name and depth; toString joins decoded
 * label pieces with each field and closes with ')'.
 */
package com.zaldavik.drama

data class CacheKey2(val width: Int, val name: String, val depth: Int) : BaseKey2() {
    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun toString(): String = StringBuilder()
        .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(width)
        .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(name)
        .append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(depth).append(')')
        .toString()

}
