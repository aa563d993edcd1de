package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes a point ([Point2]): its x and y, each a dimension that [UnitValueParser] reads. */
class Point2Parser(@JvmField val components: ParserComponent) : Serializer<JSONObject, Point2>, Deserializer<JSONObject, Point2> {
    override fun deserialize(context: ParsingContext, data: JSONObject): Point2 =
        Point2(JsonPropertyParser.read(context, data, "x", components.unitValueParser),
            JsonPropertyParser.read(context, data, "y", components.unitValueParser))

    override fun serialize(context: ParsingContext, value: Point2): JSONObject = value.writeToJSON()
}

/** Reads and writes a dimension ([UnitValue]): its unit (dp when left out) and its value. */
class UnitValueParser : Serializer<JSONObject, UnitValue>, Deserializer<JSONObject, UnitValue> {
    override fun deserialize(context: ParsingContext, data: JSONObject): UnitValue = UnitValue(
        JsonExpressionParser.readOptionalExpression(context, data, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER,
            { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }, Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
        JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE),
    )

    override fun serialize(context: ParsingContext, value: UnitValue): JSONObject = value.writeToJSON()
}
