package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Where a radial gradient's centre lies: at a fixed distance ([FixedPosition]) or relative to the size ([DoubleProperty]). */
sealed class PositionValue : JSONSerializable, Hashable {
    override fun hash(): Int = this::class.hashCode() + when (this) {
        is FixedPosition -> data.hash()
        is DoubleProperty -> data.hash()
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.positionConverter.value.serialize(builtInParsingContext, this)
}

class FixedPosition(@JvmField val data: Alignment2) : PositionValue()

class DoubleProperty(@JvmField val data: RelativeSizeData) : PositionValue()

/** A centre relative to the size: 0.5 is the middle. */
class RelativeSizeData(@JvmField val value: Expression<Double>) : JSONSerializable, Hashable {
    override fun hash(): Int = RelativeSizeData::class.hashCode() + value.hashCode()

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.relativeSerializer.value.toJson(builtInParsingContext, this)
}

/** Reads and writes a fixed size or centre ([Alignment2]; type "fixed": unit and value). */
class FixedPositionSerializer : Serializer<JSONObject, Alignment2>, Deserializer<JSONObject, Alignment2> {
    override fun serialize(context: ParsingContext, value: Alignment2): JSONObject = toJson(context, value)

    override fun deserialize(context: ParsingContext, data: JSONObject): Alignment2 = parse(context, data)

    fun toJson(context: ParsingContext, value: Alignment2): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", "fixed")
        JsonExpressionParser.writeExpression(context, json, "unit", value.unit, DimensionUnit.DEFAULT_UNIT)
        JsonExpressionParser.writeExpression(context, json, "value", value.value)
        return json
    }

    fun parse(context: ParsingContext, json: JSONObject): Alignment2 = Alignment2(
        JsonExpressionParser.readOptionalExpression(context, json, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER,
            { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }, Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
        JsonExpressionParser.readExpression(context, json, "value", TYPE_HELPER_INT, NUMBER_TO_INT),
    )
}
