package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/**
 * Writes the bounds of a size that wraps its content ([JsonSerializableValue]): whether it is constrained,
 * its largest and its smallest size; [SizeSpec] adds the type.
 */
class JsonSerializableValueSerializer {
    fun serialize(context: ParsingContext, value: JsonSerializableValue): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "constrained", value.expression)
        JsonPropertyParser.write(context, json, "max_size", value.firstValue?.writeToJSON())
        JsonPropertyParser.write(context, json, "min_size", value.secondValue?.writeToJSON())
        return json
    }
}
