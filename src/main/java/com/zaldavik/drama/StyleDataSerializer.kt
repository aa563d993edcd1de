package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes a border ([StyleData]): corner_radius, corners_radius, has_shadow, shadow and stroke.
 */
class StyleDataSerializer(private val component: ParserComponent) : Serializer<JSONObject, StyleData>, Deserializer<JSONObject, StyleData> {
    override fun deserialize(context: ParsingContext, data: JSONObject): StyleData = StyleData(
        JsonExpressionParser.readOptionalExpression(context, data, "corner_radius", TYPE_HELPER_INT, NUMBER_TO_INT, { it >= 0 }),
        JsonPropertyParser.readOptional(context, data, "corners_radius", component.ZZ25Z),
        JsonExpressionParser.readOptionalExpression(context, data, "has_shadow", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN,
            StyleData.enabledDefaultValue) ?: StyleData.enabledDefaultValue,
        JsonPropertyParser.readOptional(context, data, "shadow", component.shadowModelParser),
        JsonPropertyParser.readOptional(context, data, "stroke", component.strokeParser),
    )

    override fun serialize(context: ParsingContext, value: StyleData): JSONObject = write(context, value)

    fun write(context: ParsingContext, value: StyleData): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "corner_radius", value.duration)
        JsonPropertyParser.write(context, json, "corners_radius", value.inner, component.ZZ25Z)
        JsonExpressionParser.writeExpression(context, json, "has_shadow", value.enabled)
        JsonPropertyParser.write(context, json, "shadow", value.border, component.shadowModelParser)
        JsonPropertyParser.write(context, json, "stroke", value.shadow, component.strokeParser)
        return json
    }
}
