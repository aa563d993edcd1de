/*
 * Provides a read-only multimap of string keys to string lists. It copies its source into a
 * CaseInsensitiveMap. Lookups return only the first value per key.
 */
package com.zaldavik.drama

import java.util.Collections

internal abstract class StringMultiMap(
    map: Map<String, List<String>>
) : MultiValueMap {
    val values: MutableMap<String, MutableList<String>>

    init {
        @Suppress("UNCHECKED_CAST")
        values = CaseInsensitiveMap() as MutableMap<String, MutableList<String>>
        for ((key, value) in map) {
            // Each key gets a new ArrayList, so later changes to the source lists do not show
            // here.
            values.put(key, ArrayList(value))
        }
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return Collections.unmodifiableSet(this.values.entries)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is MultiValueMap) {
            if (other.isReadOnly() != isReadOnly()) {
                return false
            }
            // The comparison works against any MultiValueMap implementation with the same
            // read-only flag and equal entries.
            return entries() == other.entries()
        }
        return false
    }

    override operator fun get(key: String): String? {
        val value = values[key]
        // Yields null for an absent key and also for a key mapped to an empty list.
        return value?.firstOrNull()
    }

    override fun hashCode(): Int {
        return entries().hashCode() +
                isReadOnly().hashCode() * 31 * 31
    }

    override val isEmpty: Boolean
        get() = values.isEmpty()

    override fun isReadOnly(): Boolean {
        return true
    }

    override fun forEach(function: (key: String, values: List<String>) -> Unit) {
        for ((key, values) in values) {
            function(key, values)
        }
    }
}
