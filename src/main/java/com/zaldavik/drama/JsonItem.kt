/*
 * A code/message pair that also serves as a JsonObjectFactory for building new pairs from JSON
 * objects.
 */
package com.zaldavik.drama

import org.json.JSONObject

class JsonItem(
    val code: Int = 0,
    val message: String = ""
) : JsonObjectFactory {
    /**
     * Left out of equals, hashCode and toString, so two items that differ only in retries compare
     * equal.
     */
    var retries = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonItem) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        val key = ByteKeys.key
        return StringBuilder()
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(code)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(message)
            .append(')')
            .toString()
    }

    /**
     * Reads one int and one string key; optInt yields 0 and optString an empty string when the key
     * is absent. A null object returns this instance unchanged rather than a new one.
     */
    override fun create(jsonObject: JSONObject?): Any? {
        if(jsonObject!=null) {
            return JsonItem(
                jsonObject.optInt(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)),
                jsonObject.optString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            )
        }
        return this
    }
}
