/*
 * Holds a label, value and suffix plus a parameter map that defaults to empty. Equality covers all
 * four fields. The hash chains the three strings through HashUtil.mixHash and then adds the map's
 * hash. The text form is finished by HashUtil2.
 */
package com.zaldavik.drama

data class TextWithParams(
    val label: String,
    val value: String,
    val suffix: String,
    val params: Map<String, Any?> = emptyMap()
) {
    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun hashCode(): Int {
        // The map hash is added outside the chain, so it is not multiplied by 31; equal strings
        // with equal maps always give equal hashes.
        return params.hashCode() + HashUtil.mixHash(suffix, HashUtil.mixHash(value, label.hashCode() * 31, 31), 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextWithParams) {
            return false
        }
        val eq = other
        if (label != eq.label) {
            return false
        }
        if (value != eq.value) {
            return false
        }
        if (suffix != eq.suffix) {
            return false
        }
        // Map equality compares entries, so maps with the same keys and equal values match
        // regardless of implementation or insertion order.
        if (params != eq.params) {
            return false
        }
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        sb.append(label)
        sb.append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        sb.append(value)
        sb.append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        sb.append(suffix)
        sb.append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        // HashUtil2 appends the params map and a closing ')' and returns the finished string.
        return HashUtil2.appendMapAndClose(sb, params, ')')
    }
}
