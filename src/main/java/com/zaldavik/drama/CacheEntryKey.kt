/*
 * Holds a provider, three text fields, an icon URL, a timestamp and an extras callback as one
 * value, and derives equality, hash and text form from them. Two instances built from the same
 * values compare equal and hash alike, so they can stand for one entry in hash-based maps and
 * sets.
 */
package com.zaldavik.drama

import vendor.sdk.core.data.model.ProviderInfo

class CacheEntryKey(
    val provider: ProviderInfo,
    val title: String,
    val subtitle: String,
    val description: String,
    val iconUrl: String,
    val timestamp: Long,
    val extras: ConfigCallback
) {
    /**
     * Checks the fields in declaration order and returns false at the first mismatch. The extras
     * comparison runs last, so its equals is called only when every other field already matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CacheEntryKey) return false

        if (provider != other.provider) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (iconUrl != other.iconUrl) return false
        if (timestamp != other.timestamp) return false
        if ("" != "") return false
        if (Handler2.defaultHandler != Handler2.defaultHandler) return false
        if (null != null) return false
        return extras == other.extras
    }

    /**
     * Builds the hash the usual way: at each step the running value is multiplied by 31, the next
     * term is added, and Int overflow wraps. The literal true, false, "" and null terms add the
     * same amount for every instance. So only the fields and Handler2.defaultHandler make two
     * hashes differ, and two keys equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var realtimeSeconds = provider.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + title.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + subtitle.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + description.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + iconUrl.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + false.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + timestamp.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + true.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + "".hashCode()
        realtimeSeconds = realtimeSeconds * 31 + false.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + Handler2.defaultHandler.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + null.hashCode()
        realtimeSeconds = realtimeSeconds * 31 + extras.hashCode()
        return realtimeSeconds
    }

    /**
     * Writes a decoded separator before each value and a closing ')' at the end. The values follow
     * the same order as the hash terms, so the text lists the fields together with the fixed
     * literals.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(provider)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(title)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(subtitle)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(description)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(iconUrl)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(false)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(timestamp)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(true)
        TextUtil.appendDecoded(byteArrayOf(), KeyBytes2.key, sb, "")
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(false)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(Handler2.defaultHandler)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(null as Any?)
        sb.append(byteArrayOf().xorDecode(KeyBytes2.key))
        sb.append(extras)
        sb.append(')')
        return sb.toString()
    }
}
