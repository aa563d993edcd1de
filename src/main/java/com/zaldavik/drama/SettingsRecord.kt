/*
 * Holds one settings entry: code, level, a start and end time, title, summary and url. create
 * builds an updated copy from a JSON object and keeps the current value for each key it can't use.
 * equals, hashCode and toString each cover all seven fields.
 */
package com.zaldavik.drama

import org.json.JSONObject

/**
 * startTime and endTime come before title in the constructor, and create must pass its values in
 * this order.
 */
class SettingsRecord(
    val code: Int,
    val level: Int,
    val startTime: Int,
    val endTime: Int,
    val title: String,
    val summary: String,
    val url: String
) : JsonObjectFactory {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsRecord) return false
        if (code != other.code) return false
        if (level != other.level) return false
        if (title != other.title) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (summary != other.summary) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combine. For example, code 1 and level 2 give 31 + 2 = 33
        // before the strings are folded in.
        var result = code.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        // Each field follows its own label from StringCodec.decode, and the text closes with ')'.
        return StringCodec.decode(byteArrayOf(), StringKeys.KEY) + code +
                StringCodec.decode(byteArrayOf(), StringKeys.KEY) + level +
                StringCodec.decode(byteArrayOf(), StringKeys.KEY) + title +
                StringCodec.decode(byteArrayOf(), StringKeys.KEY) + startTime +
                StringCodec.decode(byteArrayOf(), StringKeys.KEY) + endTime +
                StringCodec.decode(byteArrayOf(), StringKeys.KEY) + summary +
                StringCodec.decode(byteArrayOf(), StringKeys.KEY) + url + ')'
    }

    override fun create(root: JSONObject?): SettingsRecord {
        // A null root returns this same instance, not a new one.
        if (root == null) return this
        // optInt falls back to the current field when the key is absent or its value can't be read
        // as a number.
        val code = root.optInt(StringCodec.decode(byteArrayOf(), StringKeys.KEY), code)
        val level = root.optInt(StringCodec.decode(byteArrayOf(), StringKeys.KEY), level)
        // optString returns the current title when the key is absent.
        val title = root.optString(StringCodec.decode(byteArrayOf(), StringKeys.KEY), title)
        val startTime = root.optInt(StringCodec.decode(byteArrayOf(), StringKeys.KEY), startTime)
        val endTime = root.optInt(StringCodec.decode(byteArrayOf(), StringKeys.KEY), endTime)
        val summary = root.optString(StringCodec.decode(byteArrayOf(), StringKeys.KEY), summary)
        val url = root.optString(StringCodec.decode(byteArrayOf(), StringKeys.KEY), url)
        // The arguments are passed in constructor order, not in the order they were read above.
        return SettingsRecord(code, level, startTime, endTime, title, summary, url)
    }
}
