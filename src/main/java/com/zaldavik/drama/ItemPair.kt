/*
 * Immutable pairing of a DramaSummary with a SettingsRecord, equal to another pair only when both
 * members are equal.
 */
package com.zaldavik.drama

class ItemPair(@JvmField val first: DramaSummary, @JvmField val second: SettingsRecord) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemPair) return false
        return this.first == other.first && this.second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // Both members feed a 31-multiplier combine, so equal pairs hash alike.
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), ByteKeys.key).plus(first)
            .plus(StringCipher.decode(byteArrayOf(), ByteKeys.key)).plus(second).plus(')')
    }
}
