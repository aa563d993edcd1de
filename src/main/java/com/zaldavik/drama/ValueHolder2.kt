package com.zaldavik.drama

data class ValueHolder2(val value: Any?) : AdResponse2() {
    override fun toString(): String =
        "${StringDecoder.xorDecode(byteArrayOf(), ModelKeys.key)}$value)"
}
