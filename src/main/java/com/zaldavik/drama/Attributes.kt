package com.zaldavik.drama

import java.util.concurrent.ConcurrentHashMap

/** Typed values of a request or call, each under its [AttributeKey]; safe to share between threads. */
class Attributes {
    /** The values by key; changes to it change the attributes. */
    val map: MutableMap<AttributeKey<*>, Any> = ConcurrentHashMap()

    fun entries(): MutableMap<AttributeKey<*>, Any> = map

    /** The value under [key], or null when none is set. */
    operator fun get(key: AttributeKey<*>): Any? = map[key]

    fun getOrNull(key: AttributeKey<*>): Any? = map[key]

    fun lookup(key: AttributeKey<*>): Any? = map[key]

    /** The value under [key]; throws when none is set. */
    fun read(key: AttributeKey<*>): Any = map[key] ?: throw IllegalStateException("No instance for key $key")

    fun contains(key: AttributeKey<*>): Boolean = map.containsKey(key)

    fun put(key: AttributeKey<*>, value: Any) {
        map[key] = value
    }

    fun register(key: AttributeKey<*>, value: Any) = put(key, value)

    fun remove(key: AttributeKey<*>) {
        map.remove(key)
    }

    /** The value under [key], made by [block] and stored the first time. */
    fun computeIfAbsent(key: AttributeKey<*>, block: () -> Any?): Any {
        map[key]?.let { return it }
        val created = checkNotNull(block()) { "No value made for key $key" }
        return map.putIfAbsent(key, created) ?: created
    }

    fun getOrCreate(key: AttributeKey<*>, block: () -> Any?): Any = computeIfAbsent(key, block)

    val allKeys: List<AttributeKey<*>> get() = map.keys.toList()
}
