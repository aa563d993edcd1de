/*
 * A mutable map entry with a fixed key and a replaceable value. It counts as equal to any
 * Map.Entry whose key and value are equal to its own.
 */
package com.zaldavik.drama

class SimpleEntry(
    override val key: Any?,
    @JvmField var entryValue: Any?,
) : MutableMap.MutableEntry<Any?, Any?> {
    override val value: Any?
        get() = entryValue

    /**
     * Returns the new value rather than the one it replaced.
     */
    override fun setValue(newValue: Any?): Any? {
        entryValue = newValue
        return newValue
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Map.Entry<*, *>) return false
        val otherKey = other.key
        val otherValue = other.value
        return otherKey == key && otherValue == value
    }

    /**
     * Adds 527 to the key's hash, then adds the value's hash, with Int overflow wrapping. A null
     * key or value throws NullPointerException here.
     */
    override fun hashCode(): Int {
        val keyHash = key!!.hashCode() + 527
        val valueHash = value!!.hashCode()
        return valueHash + keyHash
    }

    override fun toString(): String = "$key=$value"
}
