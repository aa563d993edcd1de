/*
 * Exposes a ConcurrentHashMap through the MutableMap interface and forwards every call to it, so
 * callers get its thread-safe behaviour. The entries, keys and values views are the map's live
 * views, so changes made through them change the map.
 */
package com.zaldavik.drama

import java.util.concurrent.ConcurrentHashMap

class ConcurrentMapWrapper : MutableMap<Any, Any> {
    /**
     * Starts with a capacity of 32. ConcurrentHashMap rejects null keys and values, and the
     * non-null Any types rule them out as well.
     */
    val delegate = ConcurrentHashMap<Any, Any>(32)

    override fun remove(key: Any): Any? = delegate.remove(key)

    override fun remove(key: Any, value: Any): Boolean = delegate.remove(key, value)

    override fun clear() = delegate.clear()

    override fun containsKey(key: Any): Boolean = delegate.containsKey(key)

    override fun containsValue(value: Any): Boolean = delegate.containsValue(value)

    override val entries: MutableSet<MutableMap.MutableEntry<Any, Any>>
        get() = delegate.entries

    /**
     * Equal to any Map that holds the same entries, since the other map is compared against the
     * delegate. hashCode also comes from the delegate, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Map<*, *>) return false
        return other == delegate
    }

    override fun get(key: Any): Any? = delegate[key]

    override fun hashCode(): Int = delegate.hashCode()

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override val keys: MutableSet<Any>
        get() = delegate.keys

    override fun put(key: Any, value: Any): Any? = delegate.put(key, value)

    override fun putAll(from: Map<out Any, Any>) = delegate.putAll(from)

    override val size: Int get() = delegate.size

    override fun toString(): String = "ConcurrentMapJvm by $delegate"

    override val values: MutableCollection<Any>
        get() = delegate.values
}
