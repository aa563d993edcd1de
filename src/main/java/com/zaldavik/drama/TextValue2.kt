/*
 * Holds one string; toString places it between a decoded prefix and ')'.
 */
package com.zaldavik.drama

data class TextValue2(val value: String) : EmptyBase() {
    override fun toString(): String = StringDecoder.xorDecode(
        byteArrayOf(), ByteKeys.key
    ) + value + ')'
}
