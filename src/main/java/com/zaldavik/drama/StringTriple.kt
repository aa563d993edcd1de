/*
 * Mutable holder of three nullable strings, with value equality over all of them and a text form
 * built from decoded labels.
 */
package com.zaldavik.drama

class StringTriple {
    /**
     * All fields feed hashCode, so changing one while the object sits in a hash-based collection
     * makes it unfindable.
     */
    var name: String? = null
    var value: String? = null
    var detail: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringTriple) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (detail != other.detail) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, which matches equals treating two nulls as equal.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val key = ModelStringKeys.key
        // Each decoded label is appended before its field. BuilderFinisher then gets the builder,
        // detail and ')'.
        return BuilderFinisher.appendStringChar(
            builder.append(StringCipher.decode(byteArrayOf(), key)).append(name)
                .append(StringCipher.decode(byteArrayOf(), key)).append(value)
                .append(StringCipher.decode(byteArrayOf(), key)),
            detail,
            ')',
        )
    }
}
