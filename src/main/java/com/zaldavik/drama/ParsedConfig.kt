/*
 * Holds an immutable configuration of twenty fields with value-based equality, hashing and a text
 * form. Calling create on an instance overlays a JSON object onto it, so a default instance serves
 * as the fallback source for absent keys. equals and hashCode cover all twenty fields, so
 * instances work as map keys and set members.
 */
package com.zaldavik.drama

import java.lang.reflect.Type
import org.json.JSONObject

class ParsedConfig(
    val name: String, val subtitle: String, val description: String, val priority: Int,
    val iconUrl: String, val backgroundUrl: String, val sortOrder: Int, val category: String,
    val tags: List<Any?>, val label: String, val count: Int, val hint: String, val minValue: Int,
    val maxValue: Int, val footer: String, val marginTop: Int, val marginBottom: Int,
    val paddingStart: Int, val paddingEnd: Int, val flags: Int
    ) : JsonObjectFactory {

    /**
     * Gives the defaults from the Int constructor: empty strings, an empty tag list and zero for
     * every Int except marginTop and marginBottom, which are 1.
     */
    constructor() : this(0)

    // The argument is ignored; every property takes its default value.
    constructor(ignored: Int) : this(
        name = "", subtitle = "", description = "", priority = 0,
        iconUrl = "", backgroundUrl = "", sortOrder = 0, category = "",
        tags = emptyList(), label = "", count = 0, hint = "",
        minValue = 0, maxValue = 0, footer = "", marginTop = 1,
        marginBottom = 1, paddingStart = 0, paddingEnd = 0, flags = 0
    )

    /**
     * Same reference short-circuits to true; otherwise a non-ParsedConfig is false, and fields are
     * then compared in declaration order, stopping at the first mismatch. tags uses List equality,
     * which compares elements in order.
     */
    override fun equals(other: Any?) = if (this !== other) {
        if (!(other is ParsedConfig)) false
        else if (name != other.name) false
        else if (subtitle != other.subtitle) false
        else if (description != other.description) false
        else if (priority != other.priority) false
        else if (iconUrl != other.iconUrl) false
        else if (backgroundUrl != other.backgroundUrl) false
        else if (sortOrder != other.sortOrder) false
        else if (category != other.category) false
        else if (tags != other.tags) false
        else if (label != other.label) false
        else if (count != other.count) false
        else if (hint != other.hint) false
        else if (minValue != other.minValue) false
        else if (maxValue != other.maxValue) false
        else if (footer != other.footer) false
        else if (marginTop != other.marginTop) false
        else if (marginBottom != other.marginBottom) false
        else if (paddingStart != other.paddingStart) false
        else if (paddingEnd != other.paddingEnd) false
        else flags == other.flags
    } else true

    /**
     * Starts from name.hashCode() * 31, then folds each later field into the running value through
     * HashUtil with multiplier 31, in the same order equals compares them. The category result
     * goes straight into StringUtils2.hashList to absorb tags. flags is added last without a
     * multiplier, so configs differing only in flags by 1 differ in hash by 1.
     */
    override fun hashCode(): Int {
        var r = name.hashCode() * 31
        r = HashUtil.mixHash(subtitle, r, 31)
        r = HashUtil.mixHash(description, r, 31)
        r = HashUtil.combine(priority, r, 31)
        r = HashUtil.mixHash(iconUrl, r, 31)
        r = HashUtil.mixHash(backgroundUrl, r, 31)
        r = HashUtil.combine(sortOrder, r, 31)
        r = StringUtils2.hashList(HashUtil.mixHash(category, r, 31), 31, tags)
        r = HashUtil.mixHash(label, r, 31)
        r = HashUtil.combine(count, r, 31)
        r = HashUtil.mixHash(hint, r, 31)
        r = HashUtil.combine(minValue, r, 31)
        r = HashUtil.combine(maxValue, r, 31)
        r = HashUtil.mixHash(footer, r, 31)
        r = HashUtil.combine(marginTop, r, 31)
        r = HashUtil.combine(marginBottom, r, 31)
        r = HashUtil.combine(paddingStart, r, 31)
        r = HashUtil.combine(paddingEnd, r, 31)
        return r + flags
    }

    /**
     * Before each field value, a label produced by StringDecoder.xorDecode with ByteKeys.key is
     * appended. After the last label, flags and a closing ')' are appended by
     * StringUtils2.appendIntAndChar.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        var d: ByteArray = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(name); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(subtitle); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(description); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(priority); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(iconUrl); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(backgroundUrl); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(sortOrder); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(category); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(tags); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(label); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(count); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(hint); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(minValue); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(maxValue); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(footer); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(marginTop); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(marginBottom); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(paddingStart); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key)).append(paddingEnd); d = byteArrayOf()
        sb.append(StringDecoder.xorDecode(d, ByteKeys.key))
        return StringUtils2.appendIntAndChar(sb, flags, ')')
    }

    /**
     * Null input returns this same instance. Otherwise each value comes from JSON, falling back to
     * this instance's current value when the key is missing or the value doesn't convert. For
     * example, on a default instance, JSON without the marginTop key yields marginTop 1. optInt
     * also coerces numeric strings, so "5" becomes 5.
     */
    override fun create(json: JSONObject?): ParsedConfig {
        if (json == null) return this
        // Every key name is produced by StringDecoder.xorDecode with this shared key.
        val k = ByteKeys.key

        val name = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), name)
        val subtitle = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), subtitle)
        val description = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), description)
        val priority = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), priority)
        val iconUrl = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), iconUrl)
        val backgroundUrl = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), backgroundUrl)
        val sortOrder = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), sortOrder)
        val category = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), category)

        // Unlike the other fields, tags never falls back to this instance. A missing key, or a
        // value that isn't an array, gives a new empty list.
        val tagsArr = json.optJSONArray(StringDecoder.xorDecode(byteArrayOf(), k))
        val tags: List<Any?> = if (tagsArr == null) ArrayList<Any?>()
        else {
            // Gson receives a Type from ListTypeToken rather than a raw class, so it can target a
            // generic list. The array is re-serialised to a string and parsed, so "[]" yields an
            // empty list.
            val type: Type = ListTypeToken().type
            GsonProvider.GSON.fromJson<List<Any?>>(tagsArr.toString(), type)
        }

        val label = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), label)
        val count = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), count)
        val hint = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), hint)
        val minValue = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), minValue)
        val maxValue = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), maxValue)
        val footer = json.optString(StringDecoder.xorDecode(byteArrayOf(), k), footer)
        val marginTop = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), marginTop)
        val marginBottom = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), marginBottom)
        val paddingStart = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), paddingStart)
        val paddingEnd = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), paddingEnd)
        val flags = json.optInt(StringDecoder.xorDecode(byteArrayOf(), k), flags)

        // A fresh instance is returned and the receiver is left unchanged, so one default instance
        // can be reused for many parses.
        return ParsedConfig(
            name, subtitle, description, priority, iconUrl, backgroundUrl,
            sortOrder, category, tags, label, count, hint, minValue,
            maxValue, footer, marginTop, marginBottom, paddingStart, paddingEnd, flags
        )
    }
}
