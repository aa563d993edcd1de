/*
 * Wraps an IndexedEntry with equality, hash and text derived only from it.
 */
package com.zaldavik.drama

class ValueHolder(val value: IndexedEntry) {
    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValueHolder) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    /**
     * Equal values give equal hashes; for example, a value hash of 2 yields 62.
     */
    override fun hashCode(): Int {
        val result: Int = value.hashCode()
        return result * 31
    }

    /**
     * The value sits between two decoded pieces, and the text ends with 0).
     */
    override fun toString(): String {
        return "${
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            )
        }$value${StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)}0)"
    }
}
