package com.zaldavik.drama

/** A map that keeps at most [maxSize] entries, dropping the eldest first. */
class BoundedCache<K, V>(private val maxSize: Long) : LinkedHashMap<K, V>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
