package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Reads and writes a reference to an animator by its id ([HashedValue]). */
object HashedValueParser {
    @JvmStatic
    fun read(context: ParsingContext, data: JSONObject): HashedValue = HashedValue(JsonPropertyParser.readString(context, data, "animator_id"))

    @JvmStatic
    fun write(context: ParsingContext, value: HashedValue): JSONObject =
        JSONObject().also { JsonPropertyParser.write(context, it, "animator_id", value.name) }
}
