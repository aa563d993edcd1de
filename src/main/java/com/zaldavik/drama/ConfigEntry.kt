/*
 * A value record of five strings and a count, which can also build a new instance from a
 * JSONObject. equals and hashCode both cover all six fields, so equal entries produce equal
 * hashes. toString places a decoded label before each field value.
 */
package com.zaldavik.drama

import org.json.JSONObject

class ConfigEntry(
    val count: Int = 0,
    val label: String = "",
    val url: String = "",
    val type: String = "",
    val value: String = "",
    val extra: String = "",
) : JsonObjectFactory {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigEntry) return false
        if (label != other.label) return false
        if (url != other.url) return false
        if (count != other.count) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (extra != other.extra) return false
        return true
    }

    /**
     * Uses the usual fold with a multiplier of 31 over the same six fields that equals compares,
     * adding count directly as an Int. Int overflow wraps around without error.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + count
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + extra.hashCode()
        return result
    }

    /**
     * Each field follows its own decoded label, and the result ends with a closing parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY) + label +
            StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY) + url +
            StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY) + count +
            StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY) + type +
            StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY) + value +
            StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY) + extra +
            ")"
    }

    /**
     * Returns this unchanged when json is null. optString gives an empty string for a missing key,
     * but getInt throws JSONException if the count key is missing or not numeric. The new entry
     * takes the constructor default for extra.
     */
    override fun create(json: JSONObject?): Any {
        json ?: return this
        val label = json.optString(StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY))
        val url = json.optString(StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY))
        val count = json.getInt(StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY))
        val type = json.optString(StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY))
        val value = json.optString(StringDecoder.decode(byteArrayOf(), PrimaryStringKey.KEY))
        return ConfigEntry(count, label, url, type, value)
    }
}
