package com.zaldavik.drama

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Reads and writes a shape drawable ([ParameterizedEntity]): its colour, shape and optional stroke. */
class DrawableParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, data: JSONObject): ParameterizedEntity = ParameterizedEntity(
        JsonExpressionParser.readExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
        JsonPropertyParser.read(context, data, "shape", component.z25z5),
        JsonPropertyParser.readOptional(context, data, "stroke", component.strokeParser),
    )

    fun serialize(context: ParsingContext, value: ParameterizedEntity): JSONObject = toJson(context, value)

    fun toJson(context: ParsingContext, value: ParameterizedEntity): JSONObject {
        val json = JSONObject()
        @Suppress("UNCHECKED_CAST")
        JsonExpressionParser.writeExpression(context, json, "color", value.expression as Expression<Int>, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "shape", value.primary, component.z25z5)
        JsonPropertyParser.write(context, json, "stroke", value.secondary, component.strokeParser)
        JsonPropertyParser.write(context, json, "type", "shape_drawable")
        return json
    }
}
