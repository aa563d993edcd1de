/*
 * Carries a type string and optional JSON params, with a hash computed once and cached, and a JSON
 * writer built on the Div parser helpers.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class JsonPayload(
    val type: String,
    val params: JSONObject?,
) : JSONSerializable, Hashable {

    /**
     * Null until the first hash() call, then returned unchanged on every later call.
     */
    private var hashCache: Int? = null
    override fun hash(): Int {
        hashCache?.let { return it }
        // A plain sum: the class hash plus the type hash plus the params hash, with 0 for null
        // params.
        var result = JsonPayload::class.hashCode()
        result += type.hashCode()
        result += params?.hashCode() ?: 0
        hashCache = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        // Makes sure the lazily created entity parser exists.
        builtInParserComponent.z552.value
        val context = builtInParsingContext
        val data = JSONObject()
        JsonPropertyParser.write(context, data, "", type)
        JsonPropertyParser.write(context, data, "params", params)
        return data
    }

    /**
     * A null other gives false, and params are compared with ==.
     */
    fun isEqualTo(other: JsonPayload?): Boolean =
        other != null &&
            type == other.type &&
            params == other.params
}
