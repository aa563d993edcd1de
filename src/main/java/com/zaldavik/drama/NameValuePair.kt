/*
 * Immutable pair of two strings with equality on both, a 31-based hash, and a string form built
 * from decoded labels around the name and value.
 */
package com.zaldavik.drama

class NameValuePair(val name: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameValuePair) return false

        val lx = other
        if (this.name != lx.name) return false
        if (this.value != lx.value) return false

        return true
    }

    /**
     * The name is weighted by 31, e.g. name hash 2 and value hash 5 give 2*31+5 = 67.
     */
    override fun hashCode(): Int = value.hashCode() + name.hashCode() * 31

    override fun toString(): String {
        val key = PairStringKey.KEY
        val sb = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), key))
            .append(this.name)
            .append(StringDecoder.decode(byteArrayOf(), key))
        return TextBuilders.closeWith(sb, this.value, ')')
    }
}
