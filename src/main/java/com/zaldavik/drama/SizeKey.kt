/*
 * A data class, so equality and hashing cover all four edges and the optional style. toString
 * joins them with decoded separators and a closing ')'.
 */
package com.zaldavik.drama

data class SizeKey(val left: Int, val top: Int, val right: Int, val bottom: Int, val style: AdConfig4?) {
    override fun toString(): String {
        return byteArrayOf().xorDecode(ByteKeys.key) + left + byteArrayOf().xorDecode(ByteKeys.key) + top + byteArrayOf().xorDecode(ByteKeys.key) + right + byteArrayOf().xorDecode(
            ByteKeys.key
        ) + bottom + byteArrayOf().xorDecode(ByteKeys.key) + style + ")"
    }
}
