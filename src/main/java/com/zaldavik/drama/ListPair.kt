/*
 * Pairs two untyped lists. types and ids reinterpret them as Int lists without checking, so a
 * non-Int element fails only when read, and joinParts joins the second list with a fixed
 * separator.
 */
package com.zaldavik.drama

data class ListPair(
    @JvmField val first: List<*>,
    @JvmField val second: List<*>
) {
    override fun toString(): String =
        "${xorDecode(byteArrayOf(), ByteKeys.key)}$first${xorDecode(byteArrayOf(), ByteKeys.key)}$second)"

    /** The selected type numbers ([first]). */
    @Suppress("UNCHECKED_CAST")
    val types: List<Int>
        get() = first as List<Int>

    /** The section ids of those types ([second]). */
    @Suppress("UNCHECKED_CAST")
    val ids: List<Int>
        get() = second as List<Int>

    fun joinParts(): String =
        second.joinToString(
            xorDecode(byteArrayOf(67), ByteKeys.key)
        )
}
