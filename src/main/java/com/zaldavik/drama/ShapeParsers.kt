package com.zaldavik.drama

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes a [StrokeStyle]: colour, line style (solid unless given), unit (dp) and width (1). */
class StrokeStyleParser(private val component: ParserComponent) :
    Serializer<JSONObject, StrokeStyle>, Deserializer<JSONObject, StrokeStyle> {

    override fun deserialize(context: ParsingContext, data: JSONObject): StrokeStyle = StrokeStyle(
        JsonExpressionParser.readExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
        JsonPropertyParser.readOptional(context, data, "style", component.strokeShapeConverter) ?: SolidShape(SolidValue()),
        JsonExpressionParser.readOptionalExpression(context, data, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER,
            { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }, Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
        JsonExpressionParser.readOptionalExpression(context, data, "width", TYPE_HELPER_INT, NUMBER_TO_INT, DEFAULT_WIDTH) ?: DEFAULT_WIDTH,
    )

    override fun serialize(context: ParsingContext, value: StrokeStyle): JSONObject = value.writeToJSON()

    private companion object {
        val DEFAULT_WIDTH: Expression<Long> = Expression.constant(1L)
    }
}

/** Reads and writes a rounded rectangle ([InsetsTemplate]): fill colour, corner radius, item size and stroke. */
class RoundedRectangleParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, data: JSONObject): InsetsTemplate = InsetsTemplate(
        JsonExpressionParser.readOptionalExpression(context, data, "background_color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
        JsonPropertyParser.readOptional(context, data, "corner_radius", component.fixedSizeSerializer) ?: InsetsTemplate.defaultStart,
        JsonPropertyParser.readOptional(context, data, "item_height", component.fixedSizeSerializer) ?: InsetsTemplate.defaultEnd,
        JsonPropertyParser.readOptional(context, data, "item_width", component.fixedSizeSerializer) ?: InsetsTemplate.defaultBottom,
        JsonPropertyParser.readOptional(context, data, "stroke", component.strokeParser),
    )

    fun write(context: ParsingContext, value: InsetsTemplate): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "background_color", value.unit, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "corner_radius", value.start, component.fixedSizeSerializer)
        JsonPropertyParser.write(context, json, "item_height", value.end, component.fixedSizeSerializer)
        JsonPropertyParser.write(context, json, "item_width", value.top, component.fixedSizeSerializer)
        JsonPropertyParser.write(context, json, "stroke", value.bottom, component.strokeParser)
        JsonPropertyParser.write(context, json, "type", "rounded_rectangle")
        return json
    }
}

/** Reads and writes a circle ([CircleValue]): fill colour, radius (10dp unless given) and stroke. */
class CircleParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, data: JSONObject): CircleValue = CircleValue(
        JsonExpressionParser.readOptionalExpression(context, data, "background_color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
        JsonPropertyParser.readOptional(context, data, "radius", component.fixedSizeSerializer) ?: DEFAULT_RADIUS,
        JsonPropertyParser.readOptional(context, data, "stroke", component.strokeParser),
    )

    fun write(context: ParsingContext, value: CircleValue): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "background_color", value.expressionValue, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "radius", value.styleValue, component.fixedSizeSerializer)
        JsonPropertyParser.write(context, json, "stroke", value.offsetValue, component.strokeParser)
        JsonPropertyParser.write(context, json, "type", "circle")
        return json
    }

    private companion object {
        val DEFAULT_RADIUS = Alignment2(Expression.constant(10L))
    }
}
