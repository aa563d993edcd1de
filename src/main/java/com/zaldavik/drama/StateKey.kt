/*
 * Map or set key that pairs an AdType with an AdConfig4. Two keys are equal only when both fields
 * match, and the hash is built from the same two fields.
 */
package com.zaldavik.drama

internal class StateKey(
    val type: AdType,
    val payload: AdConfig4
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateKey) return false
        if (type != other.type) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        var calc = type.hashCode()
        // Standard 31-multiplier combine, so keys that are equal always produce the same hash.
        calc = 31 * calc + payload.hashCode()
        return calc
    }

    override fun toString(): String {
        return StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.key) + type +
            StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.key) + payload + ")"
    }
}
