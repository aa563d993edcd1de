/*
 * Turns an ad ResponseInfo into an ItemKey. parseAdInfo converts the info by reflection,
 * serializes it with Gson, reparses it as a JSONObject and passes that to findAdDataRecursive
 * along with a fresh ItemKey whose category holds the raw JSON. The recursive search weighs each
 * object's direct string and numeric values, writes the largest non-negative number, a matching
 * title and the object's JSON text into that one shared ItemKey, and then descends into nested
 * objects and arrays. Because every call writes to and returns the same instance, later qualifying
 * objects overwrite earlier ones.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.ResponseInfo
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

object AdResponseParser {

    // Depth-first search; a hit on the decoded key ends the search early.
    @JvmStatic
    fun findAdDataRecursive(obj: JSONObject, ls: ItemKey): ItemKey? {
        // ts starts at -1 so any non-negative number replaces it; values 5 and 12 leave ts at 12,
        // while an object whose numbers are all negative keeps -1 and fails the ts >= 0 check
        // below.
        var ts = -1L
        var foundTitle: String? = null
        var foundTimestamp = false

        obj.keys().forEach { key ->
            val value = obj.opt(key)
            when (value) {
                is String -> {
                    // An exact match on the decoded key wins; a regex match is taken only while
                    // foundTitle is not already that key, so it never displaces an exact hit.
                    if (value == StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)) {
                        foundTitle = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)
                    } else if (foundTitle != StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key) &&
                        value.matches(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key).toRegex())) {
                        foundTitle = value
                    }
                }

                is Number -> {
                    // toLong truncates fractions, so 3.9 counts as 3.
                    val longVal = value.toLong()
                    if (longVal > ts) {
                        ts = longVal
                    }
                    foundTimestamp = true
                }

                else -> {}
            }
        }

        // Fields are written only when this object alone holds both a title and a non-negative
        // number, overwriting whatever an earlier object wrote.
        if (foundTitle != null && foundTimestamp && ts >= 0) {
            ls.timestamp = ts
            ls.title = foundTitle!!
            ls.subtitle = obj.toString()

            // Only the exact key title stops the search here; a regex-matched title still lets
            // children be searched and possibly overwrite it.
            if (foundTitle == StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)) {
                return ls
            }
        }

        // Second pass, so children are visited only after this level's own values have been
        // weighed.
        obj.keys().forEach { key ->
            val value = obj.opt(key)
            when (value) {
                is JSONObject -> {
                    val result = findAdDataRecursive(value, ls)
                    if (result?.title == StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key))
                        return result
                }

                is JSONArray -> {
                    // Every recursive call returns the shared ls, so once any array item is an
                    // object this holds that same instance.
                    var lastValidResult: ItemKey? = null

                    for (i in 0 until value.length()) {
                        value.optJSONObject(i)?.let { arrayItem ->
                            val result = findAdDataRecursive(arrayItem, ls)

                            if (result?.title == StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)) {
                                return result
                            }

                            if (result != null) {
                                lastValidResult = result
                            }
                        }
                    }

                    if (lastValidResult?.title == StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)) {
                        return lastValidResult
                    }
                }
            }
        }

        // Returns ls holding the last qualifying object's values, or the caller's initial values
        // if none qualified.
        return ls
    }

    @JvmStatic
    fun parseAdInfo(info: ResponseInfo?): ItemKey? {
        try {
            // A null info skips straight to the null return.
            val ls = info?.let { SafeReflectionUtil.convert(it, 0, HashSet()) }
            if (ls != null) {
                val type = Gson().toJson(ls)
                val jsonObj = JSONObject(type)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)

                // Zeroed fields mean a search that finds nothing still yields an ItemKey with
                // timestamp 0, empty title and subtitle, and the full JSON in category.
                return ItemKey().apply {
                    timestamp = 0
                    title = ""
                    subtitle = ""
                    category = type
                }.let { ls ->
                    findAdDataRecursive(jsonObj, ls)
                }
            }
        } catch (e: Exception) {
            // Any failure in conversion, Gson or JSON parsing is printed and turns into a null
            // result.
            e.printStackTrace()
        }
        return null
    }
}
