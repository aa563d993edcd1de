/*
 * Immutable value that pairs a DramaSummary with an index and a size, with equality and hashing
 * over all three fields.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Intrinsics

class IndexedEntry(
    @JvmField
    val index: Int,
    @JvmField
    val size: Int,
    @JvmField
    val value: DramaSummary
) {
    init {
        StringCipher.decode(byteArrayOf(), PrimaryKeys.key)
    }

    /**
     * Compares index first, then value, then size, and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexedEntry) return false
        if (index != other.index) return false
        if (!Intrinsics.areEqual(value, other.value)) return false
        return size == other.size
    }

    /**
     * For index 2, size 5 and value hash h: the result goes 2, then 62 + h, then 5 + 31 * (62 +
     * h), with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = index
        result = java.lang.Integer.hashCode(result)
        result = 31 * result + value.hashCode()
        result = java.lang.Integer.hashCode(size) + 31 * result
        return result
    }

    /**
     * The text ends with the size followed by a closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringCipher.decode(byteArrayOf(), PrimaryKeys.key)).append(index).append(StringCipher.decode(byteArrayOf(), PrimaryKeys.key))
        sb.append(value).append(StringCipher.decode(byteArrayOf(), PrimaryKeys.key))
        return StringUtils2.appendIntAndChar(sb, size, ')').toString()
    }
}
