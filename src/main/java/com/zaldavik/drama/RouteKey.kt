/*
 * Pairs a drama summary with a category as a key; the summary is compared with equals but the
 * category by identity, so distinct equal Category objects never match.
 */
package com.zaldavik.drama

class RouteKey(
    val first: DramaSummary,
    val second: Category
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteKey) return false
        if (first != other.first) return false
        return second === other.second
    }

    override fun hashCode(): Int = first.hashCode() * 31 + second.hashCode()

    override fun toString(): String =
        StringCipher.decode(byteArrayOf(), CipherKeyTable.KEY) + first +
            StringCipher.decode(byteArrayOf(), CipherKeyTable.KEY) + second + ")"
}
