/*
 * A value wrapper that pairs an item list with an optional AdErrorInfo, and compares and hashes
 * both fields.
 */
package com.zaldavik.drama

class ListWrapper(val items: List<*>, val meta: AdErrorInfo?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListWrapper) return false
        if (items != other.items) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // A null meta hashes to 0 through Kotlin's nullable hashCode, so wrappers with equal items
        // and null meta hash alike.
        result = 31 * result + meta.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), SecondaryStringKey.KEY) + items +
            StringDecoder.decode(byteArrayOf(), SecondaryStringKey.KEY) + meta +
            ")"
    }

}
