/*
 * Single-text value whose toString puts text between a decoded prefix and ')'.
 */
package com.zaldavik.drama

data class TextValue3(val text: String) : EmptyBase() {

    override fun toString(): String {
        return "${StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key)}$text)"
    }
}
