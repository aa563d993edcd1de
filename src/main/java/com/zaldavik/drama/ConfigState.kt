/*
 * Holds four mutable config fields (application, label and the enabled and flagged flags) with
 * value-based equality. The companion restores attribution values saved as a JSON object into the
 * shared AttributionParams map. equals compares all four fields, and hashCode and toString fold in
 * the same fields.
 */
package com.zaldavik.drama

import org.json.JSONException
import org.json.JSONObject

class ConfigState {

    companion object {
        /** Puts the attribution values saved by an earlier run (a JSON object) back into [AttributionParams]. */
        @JvmStatic
        fun restore(saved: String?) {
            // Null, empty or whitespace-only input leaves AttributionParams untouched.
            if (saved.isNullOrBlank()) return
            val json = try {
                JSONObject(saved)
            } catch (e: JSONException) {
                return
            }
            for (key in json.keys()) {
                // Each saved key overwrites any existing entry of the same name, and optString
                // turns non-string values such as numbers into their string form.
                AttributionParams.values[key] = json.optString(key)
            }
        }
    }

    var config: DramaApplication? = null

    var label: String? = null

    var enabled: Boolean = false

    var flagged: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigState) return false
        return config == other.config &&
                label == other.label &&
                enabled == other.enabled &&
                flagged == other.flagged
    }

    // The fixed false entries stand for parts of this state that are always false
    override fun hashCode(): Int {
        var result = (config?.hashCode() ?: 0) * 31
        result = HashUtil.combine(false, HashUtil.mixHash(label, result, 31), 31)
        result = HashUtil.combine(enabled, result, 31)
        result = HashUtil.combine(false, HashUtil.combine(flagged, result, 31), 31)
        return false.hashCode() + result
    }

    override fun toString(): String {
        val key = ByteKeyHolderList.key

        return StringDecoder.xorDecode(byteArrayOf(), key) + config + StringDecoder.xorDecode(byteArrayOf(), key) + label +
                StringDecoder.xorDecode(byteArrayOf(), key) + "false" + StringDecoder.xorDecode(byteArrayOf(), key) + enabled +
                StringDecoder.xorDecode(byteArrayOf(), key) + flagged + StringDecoder.xorDecode(byteArrayOf(), key) + "false" +
                StringDecoder.xorDecode(byteArrayOf(), key) + "false)"

    }
}
