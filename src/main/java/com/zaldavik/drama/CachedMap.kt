package com.zaldavik.drama

/** A map that keeps its hash code until the map changes (request options are hashed often). */
class CachedMap<K, V> : HashMap<K, V>() {
    private var cachedHash = 0

    override fun clear() {
        cachedHash = 0
        super.clear()
    }

    override fun put(key: K, value: V): V? {
        cachedHash = 0
        return super.put(key, value)
    }

    override fun putAll(from: Map<out K, V>) {
        cachedHash = 0
        super.putAll(from)
    }

    override fun remove(key: K): V? {
        cachedHash = 0
        return super.remove(key)
    }

    override fun hashCode(): Int {
        if (cachedHash == 0) {
            cachedHash = super.hashCode()
        }
        return cachedHash
    }
}
