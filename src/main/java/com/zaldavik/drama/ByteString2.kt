package com.zaldavik.drama

/**
 * An immutable run of [bytes], with its text form kept in [text] once known. Reading hands on to
 * okio's own [okio.ByteString].
 */
class ByteString2(@JvmField val bytes: ByteArray) {
    @JvmField
    var text: String? = null

    private val value: okio.ByteString = okio.ByteString.of(*bytes)

    fun size(): Int = value.size

    fun getByte(index: Int): Byte = value[index]

    override fun toString(): String = value.toString()
}
