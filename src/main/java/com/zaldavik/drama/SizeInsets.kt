/*
 * Holds a size and an insets record and compares instances by both. It builds updated copies from
 * JSON by passing each nested object to that part's own create method.
 */
package com.zaldavik.drama

import org.json.JSONObject

class SizeInsets(
    val size: ParsedConfig = ParsedConfig(0),
    val insets: SettingsRecord = SettingsRecord(1, 1, 0, 1, "", "", ""),
) : JsonObjectFactory {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeInsets) return false

        if (size != other.size) return false
        if (insets != other.insets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        // Combines the two hashes with the multiplier 31, so instances with equal size and insets
        // get equal hashes, as equals requires.
        result = 31 * result + insets.hashCode()
        return result
    }

    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), CipherKeys.key) + size +
            StringCipher.decode(byteArrayOf(), CipherKeys.key) + insets + ")"
    }

    // Returns a copy updated from the given JSON, or this instance when there is none
    override fun create(json: JSONObject?): SizeInsets {
        // With null JSON this instance comes back unchanged. Otherwise a nested object that is
        // missing or not an object arrives as null in that part's create.
        if (json != null) {
            val sizeJson = json.optJSONObject(StringCipher.decode(byteArrayOf(), CipherKeys.key))
            val parsedSize = size.create(sizeJson)
            val insetsJson = json.optJSONObject(StringCipher.decode(byteArrayOf(), CipherKeys.key))
            return SizeInsets(parsedSize, insets.create(insetsJson))
        }
        return this
    }

}
