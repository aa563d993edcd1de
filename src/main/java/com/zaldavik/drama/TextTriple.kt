/*
 * Holds a required label with an optional value and suffix, and writes out equality, hashing and
 * the text form field by field.
 */
package com.zaldavik.drama

data class TextTriple(
    val label: String,
    val value: String?,
    val suffix: String?
) {
    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun hashCode(): Int {
        // Hash uses the 31-multiplier chain (label*31 + value)*31 + suffix, with null fields
        // counting as 0; for example, label hash 1 with no value or suffix gives (0 + 31)*31 + 0 =
        // 961.
        return (suffix?.hashCode() ?: 0) + (((value?.hashCode() ?: 0) + (label.hashCode() * 31)) * 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextTriple) {
            return false
        }
        val et = other
        // Fields are compared with ==, so two null values or two null suffixes count as equal.
        if (label != et.label) {
            return false
        }
        if (value != et.value) {
            return false
        }
        if (suffix != et.suffix) {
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
        // BuilderFinisher appends the suffix and a closing ')' and returns the finished string.
        return BuilderFinisher.appendStringChar(sb, suffix, ')')
    }
}
