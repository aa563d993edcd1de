/*
 * Converts position values between JSON and the two PositionValue kinds, choosing the kind from
 * the JSON "type" field when reading. Writing delegates to the fixed or relative serializer, which
 * ParserComponent holds lazily. Reading handles "fixed" and "relative" directly and treats any
 * other type name as the name of a template.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class SizeJsonConverter(
    val parsers: ParserComponent,
) : Serializer<JSONObject, PositionValue>, Deserializer<JSONObject, PositionValue> {

    override fun serialize(context: ParsingContext, value: PositionValue): JSONObject {
        return serializeSize(context, value)
    }

    fun serializeSize(context: ParsingContext, ts: PositionValue): JSONObject {
        // With no else branch, this when must cover every PositionValue subtype, so adding a
        // subtype breaks compilation here.
        return when (ts) {
            is FixedPosition -> parsers.fixedSizeSerializer.value.toJson(context, ts.data)
            is DoubleProperty -> parsers.relativeSerializer.value.toJson(context, ts.data)
        }
    }

    override fun deserialize(context: ParsingContext, json: JSONObject): PositionValue {
        val type = JsonPropertyParser.readString(context, json, "type")

        return if (type == "fixed") {
            FixedPosition(
                parsers.fixedSizeSerializer.value.parse(context, json)
            )
        } else if (type == "relative") {
            parsers.relativeSerializer.value
            // For "relative", "value" is read as a double expression, with JSON numbers converted
            // to Double.
            val d = JsonExpressionParser.readExpression(context, json, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE)
            DoubleProperty(RelativeSizeData(d))
        } else {
            // Any other type must resolve to a DimensionTemplate; otherwise a type mismatch on
            // "type" is thrown.
            val sizeTemplate = context.templates.getOrThrow(type, json) as? DimensionTemplate
                ?: throw typeMismatch(json, "type", type)
            parsers.relativeParser.value.parse(context, sizeTemplate, json)
        }
    }
}
