/*
 * Pairs a LoadResult key with an optional ErrorInfo2 and compares pairs by value on both fields.
 */
package com.zaldavik.drama

class KeyedPair(
    val key: LoadResult,
    val extra: ErrorInfo2?
) {
    init {
        StringDecoder.decode(byteArrayOf(), StringKeys.KEY)
    }

    /**
     * Equal only to another KeyedPair whose key and extra both match, so two pairs with null
     * extras and equal keys are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedPair) return false

        if (key != other.key) return false
        if (extra != other.extra) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, with a null extra counting as 0; for example, a key
     * hash of 5 with no extra gives 31*5+0 = 155.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), StringKeys.KEY))
            .append(key)
            .append(StringDecoder.decode(byteArrayOf(), StringKeys.KEY))
            .append(extra)
            .append(")")
            .toString()
    }

}
