/*
 * Models an analytics event as a map of fields plus a separate params map, with a name and
 * timestamp kept outside both. Callers fill fields through put or indexing and fill params
 * directly; toMap, toBundle and toJson then flatten the event for different sinks. Only params
 * reach the JSON, while fields become top-level entries of toMap and toBundle, followed by that
 * JSON under its own key.
 */
package com.zaldavik.drama

import android.os.Bundle
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class AnalyticsEvent(
    @JvmField
    val name: String,
    var timestamp: Long = System.currentTimeMillis()
) : HashMap<String, Any?>() {

    /**
     * Kept apart from the inherited map: it feeds toJson only, never the top-level entries of
     * toMap or toBundle.
     */
    @JvmField val params = LinkedHashMap<String, Any?>()

    /** The form Java callers use: an event stamped now. */
    constructor(name: String) : this(name, System.currentTimeMillis())

    /** Sets a field of the event; gives the event back, so that the callers chain their puts. */
    override fun put(key: String, value: Any?): AnalyticsEvent {
        super.put(key, value)
        return this
    }

    /**
     * Replaces HashMap's content equality, so events with the same name and timestamp are equal
     * whatever their fields and params hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false
        return name == other.name && timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // Uses the same two values as equals, keeping hashing consistent with it.
        return name.hashCode() * 31 + timestamp.hashCode()
    }

    override fun toString(): String =
        buildString {
            append(StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key))
            append(name)
            append(StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key))
            append(timestamp)
            append(')')
        }

    /**
     * Recursively makes a field value non-null: null becomes an empty string, map keys become
     * strings (a null key becomes an empty one), iterables and arrays become lists, JSON elements
     * pass through, and other types become their toString.
     */
    private fun toSafeValue(value: Any?): Any = when (value) {
        null -> ""
        is String, is Boolean, is Number -> value
        is Char -> value.toString()
        is Map<*, *> -> value.mapKeys { (k, _) -> k?.toString() ?: "" }
            .mapValues { (_, v) -> toSafeValue(v) }

        is Iterable<*> -> value.map { toSafeValue(it) }
        is Array<*> -> value.map { toSafeValue(it) }
        is JsonElement -> value
        else -> value.toString()
    }

    fun toMap(): LinkedHashMap<String, Any> {
        val flatMap = LinkedHashMap<String, Any>()
        flatMap[StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key)] = name
        flatMap[StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key)] = timestamp
        // Fields are written after the name and timestamp entries, so a field with the same key
        // replaces them; the JSON entry written last replaces any field with its key.
        forEach { (key, value) ->
            flatMap[key] = toSafeValue(value)
        }
        flatMap[StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key)] = toJson()
        return flatMap
    }

    fun toJson(): String {
        val gson = GsonProvider.GSON
        val json = JsonObject()
        for ((key, value) in params) {
            json.add(key, value.toJsonElement())
        }
        return gson.toJson(json)
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key), name)
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key), timestamp.toString())
        // A null field becomes the string "null" here, unlike toMap, which turns it into an empty
        // string.
        forEach { (key, value) ->
            bundle.putString(key, value.toString())
        }
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), KeyBytes.key), toJson())
        return bundle
    }

    companion object {
        @JvmStatic
        fun Any?.toJsonElement(): JsonElement {
            val value = this
            return when (value) {
                null -> JsonNull.INSTANCE
                is JsonElement -> value
                is Boolean -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is String -> JsonPrimitive(value)
                is Char -> JsonPrimitive(value.toString())

                is Map<*, *> -> {
                    val obj = JsonObject()
                    for ((k, v) in value) {
                        // Entries with a null key are dropped here, whereas toSafeValue keeps them
                        // under an empty key.
                        val key = k?.toString() ?: continue
                        obj.add(key, v.toJsonElement())
                    }
                    obj
                }

                is Iterable<*> -> {
                    val arr = JsonArray()
                    for (x in value) arr.add(x.toJsonElement())
                    arr
                }

                is Array<*> -> {
                    val arr = JsonArray()
                    for (x in value) arr.add(x.toJsonElement())
                    arr
                }

                else -> JsonPrimitive(value.toString())
            }
        }
    }
}
