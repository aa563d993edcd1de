package com.zaldavik.drama

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Writes a [Shadow] back to JSON (its template is written by [ShadowParser]). */
class ShadowWriter {
    fun write(context: ParsingContext, value: Shadow): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "blur", value.blurRadius.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "offset", value.offset.writeToJSON())
        return json
    }
}
