/*
 * Holds a cache key of a millisecond time, a key string and a version, equal and hashed on all
 * three fields, plus a helper that turns whole-number doubles into longs.
 */
package com.zaldavik.drama

data class CacheKey3(val timeMillis: Long, val key: String, val version: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey3) return false
        return timeMillis == other.timeMillis && key == other.key && version == other.version
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order with multiplier 31.
        var result = timeMillis.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
            append(timeMillis)
            append(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
            append(key)
            append(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes))
            append(version)
            append(')')
        }

    companion object {
        fun normalizeNumber(value: Any?): Any? {
            // Only finite whole doubles convert, so 3.0 becomes 3L while 3.5 and NaN stay Doubles;
            // non-Double values pass through unchanged.
            if (value is Double && value % 1.0 == 0.0 && !value.isInfinite() && !value.isNaN()) {
                return value.toLong()
            }
            return value
        }
    }
}
