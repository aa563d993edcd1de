/*
 * Turns a response map into JSON and returns a string from the array entry whose integer field
 * equals the target's index, or null. A status code is checked first, then a nested object and its
 * array are read. On a match, a positive count is copied into the target's viewCount.
 */
package com.zaldavik.drama

import org.json.JSONObject

class JsonItemParser(
    private val jsonMap: HashMap<*, *>,
    private val target: ShortPlayInfo
) {
    suspend fun parse(): String? {
        val root = JSONObject(jsonMap)
        // Any status other than 0 logs and returns null, including a missing status, which
        // defaults to -1.
        if (root.optInt(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key), -1) != 0) {
            root.optString(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key), StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key))
            Logger2.instance.log(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key))
            StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key)
            root.optInt(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key))
            StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key)
            return null
        }

        // A missing object or array is logged and ends parsing with null.
        val dataObj = root.optJSONObject(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key)) ?: run {
            Logger2.instance.log(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key))
            StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key)
            return null
        }
        val array = dataObj.optJSONArray(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key)) ?: run {
            Logger2.instance.log(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key))
            StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key)
            return null
        }

        // Only the first entry whose field equals target.index is used; entries the mapper turns
        // into null are skipped.
        val matched = (0 until array.length()).asSequence()
            .mapNotNull(ActionDispatcher3(array, 9))
            .firstOrNull { (it as JSONObject).optInt(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key)) == target.index } as JSONObject?

        if (matched == null) {
            return null
        }

        // A count that is zero, negative or missing leaves viewCount unchanged.
        matched.optInt(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key), 0)
            .takeIf { it > 0 }
            ?.let { target.viewCount = it }

        // An absent or empty string also gives null.
        return matched.optString(StringDecoder.xorDecode(byteArrayOf(), DecodeKeyHolder.key), null)
            ?.takeIf { it.isNotEmpty() }
    }

}
