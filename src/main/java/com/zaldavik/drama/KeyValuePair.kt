/*
 * Holds an immutable key and value pair; equality, hashing and text form all depend on both
 * strings.
 */
package com.zaldavik.drama

class KeyValuePair(
    val key   : String,              // 对象键名 | Object key name
    val value : String               // 值 | Value
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValuePair) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Combines the two hashes with the usual 31 multiplier, so pairs that are equal also hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Hands a builder holding the key, plus the value and ')', to BuilderFinisher.appendStringChar
     * to produce the text.
     */
    override fun toString(): String {
        return BuilderFinisher.appendStringChar(
            StringBuilder().append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).append(key).append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)),
            value,
            ')'
        )
    }
}
