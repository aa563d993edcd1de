/*
 * Implements MutableMap over a LinkedHashMap whose keys are CaseInsensitiveKey wrappers, so key
 * matching follows that type's equality and iteration keeps insertion order. Reads and removals
 * accept any key, but only String keys can match. Writes cast the key to String. The keys and
 * entries views convert between wrapper and text through ConvertingSet. Entries hand out Entry
 * objects that write value changes back to the backing map.
 */
package com.zaldavik.drama

import java.util.LinkedHashMap

class CaseInsensitiveMap : MutableMap<Any?, Any?> {
    private val delegate = LinkedHashMap<CaseInsensitiveKey, Any?>()

    override val size: Int
        get() = delegate.size

    override fun clear() {
        delegate.clear()
    }

    override fun remove(key: Any?): Any? {
        // A non-String key can never be present, so it yields null without touching the backing
        // map.
        return if (key is String) {
            delegate.remove(CaseInsensitiveKey(key))
        } else null
    }

    /**
     * Entries going out show the wrapper's text as their key; entries passed back in are
     * rewrapped, so their keys must be Strings or the cast throws.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = ConvertingSet<MutableMap.MutableEntry<CaseInsensitiveKey, Any?>, MutableMap.MutableEntry<Any?, Any?>>(
            delegate.entries,
            { entry -> Entry(entry.key.text, entry.value) { delegate[entry.key] = it } },
            { entry -> Entry(CaseInsensitiveKey(entry.key as String), entry.value) { delegate[CaseInsensitiveKey(entry.key as String)] = it } },
        )

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun containsValue(value: Any?): Boolean {
        return if (value != null) {
            delegate.containsValue(value)
        } else false
    }

    override val keys: MutableSet<Any?>
        get() = ConvertingSet<CaseInsensitiveKey, Any?>(delegate.keys, { it.text }, { CaseInsensitiveKey(it as String) })

    /**
     * The backing map's own view is returned, so removing from it also removes the matching
     * mappings here.
     */
    override val values: MutableCollection<Any?>
        get() = delegate.values

    override fun put(key: Any?, value: Any?): Any? {
        // A non-String key, including null, fails the cast and throws instead of being stored.
        return delegate.put(CaseInsensitiveKey(key as String), value)
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        for ((key, value) in from.entries) {
            delegate.put(CaseInsensitiveKey(key as String),  value)
        }
    }

    override fun containsKey(key: Any?): Boolean {
        return if (key is String) {
            delegate.containsKey(CaseInsensitiveKey(key))
        } else false
    }

    override fun equals(other: Any?): Boolean {
        // Only another CaseInsensitiveMap can be equal; a plain Map with the same contents is not.
        return if (other != null && other is CaseInsensitiveMap) {
            other.delegate == delegate
        } else false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun get(key: Any?): Any? {
        return if (key is String) {
            delegate.get(CaseInsensitiveKey(key))
        } else null
    }

    /** One entry as the map shows it; setting its value writes through [write]. */
    private class Entry<K>(override val key: K, private var current: Any?, private val write: (Any?) -> Unit) :
        MutableMap.MutableEntry<K, Any?> {
        override val value: Any? get() = current

        override fun setValue(newValue: Any?): Any? {
            val old = current
            current = newValue
            // Updates both this entry's copy and the backing map, so reads through either one see
            // the new value.
            write(newValue)
            return old
        }

        /**
         * Key hash xor value hash, as the Map.Entry contract requires, so these entries hash the
         * same as other entries with equal key and value.
         */
        override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (current?.hashCode() ?: 0)

        override fun equals(other: Any?): Boolean =
            other is Map.Entry<*, *> && other.key == key && other.value == current
    }
}
