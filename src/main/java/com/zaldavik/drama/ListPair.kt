package com.zaldavik.drama

data class ListPair(
    @JvmField val first: List<*>,
    @JvmField val second: List<*>
) {
    override fun toString(): String =
        "${xorDecode(byteArrayOf(), ByteKeys.key)}$first${xorDecode(byteArrayOf(), ByteKeys.key)}$second)"

    fun joinParts(): String =
        second.joinToString(
            xorDecode(byteArrayOf(67), ByteKeys.key)
        )
}
