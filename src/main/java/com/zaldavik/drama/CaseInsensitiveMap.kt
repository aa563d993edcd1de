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
        return if (key is String) {
            delegate.remove(CaseInsensitiveKey(key))
        } else null
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = ConvertingSet(delegate.entries, IndexedLambda(22), IndexedLambda(23))

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun containsValue(value: Any?): Boolean {
        return if (value != null) {
            delegate.containsValue(value)
        } else false
    }

    override val keys: MutableSet<Any?>
        get() = ConvertingSet(delegate.keys, IndexedLambda(24), IndexedLambda(25))

    override val values: MutableCollection<Any?>
        get() = delegate.values

    override fun put(key: Any?, value: Any?): Any? {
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

}
