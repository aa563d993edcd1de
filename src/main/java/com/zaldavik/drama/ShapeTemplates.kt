package com.zaldavik.drama

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/** The template of a rounded rectangle: fill colour, corner radius, item height and width, stroke (kept as its JSON). */
class RoundedRectangleShapeTemplate(
    @JvmField val backgroundColor: Field<Expression<Int>>,
    @JvmField val cornerRadius: Field<UnitValueTemplate>,
    @JvmField val itemHeight: Field<UnitValueTemplate>,
    @JvmField val itemWidth: Field<UnitValueTemplate>,
    @JvmField val stroke: Field<JSONObject>,
) : JsonTemplate<Any>

/** The template of a circle: fill colour, radius, stroke (kept as its JSON). */
class CircleShapeTemplate(
    @JvmField val backgroundColor: Field<Expression<Int>>,
    @JvmField val radius: Field<UnitValueTemplate>,
    @JvmField val stroke: Field<JSONObject>,
) : JsonTemplate<Any>

/** Reads and writes the template of a fixed size ([UnitValueTemplate]) as a nested template. */
class UnitValueTemplateParser(private val component: ParserComponent) :
    TemplateDeserializer<JSONObject, UnitValueTemplate>, Serializer<JSONObject, UnitValueTemplate> {
    override fun deserialize(context: ParsingContext, parent: UnitValueTemplate?, data: JSONObject): UnitValueTemplate =
        component.fixedSizeParser.value.parse(context, parent, data)

    override fun serialize(context: ParsingContext, value: UnitValueTemplate): JSONObject =
        component.fixedSizeParser.value.serialize(context, value)
}

/** Reads and writes a [RoundedRectangleShapeTemplate] over the template it inherits from. */
class RoundedRectangleTemplateParser(private val component: ParserComponent) {
    fun deserialize(context: ParsingContext, parent: RoundedRectangleShapeTemplate?, data: JSONObject): JsonTemplate<*> {
        val allow = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return RoundedRectangleShapeTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "background_color", TYPE_HELPER_COLOR, allow,
                parent?.backgroundColor, STRING_TO_COLOR_INT),
            JsonFieldParser.readOptionalField(restricted, data, "corner_radius", allow, parent?.cornerRadius, component.unitValueTemplateParser),
            JsonFieldParser.readOptionalField(restricted, data, "item_height", allow, parent?.itemHeight, component.unitValueTemplateParser),
            JsonFieldParser.readOptionalField(restricted, data, "item_width", allow, parent?.itemWidth, component.unitValueTemplateParser),
            JsonFieldParser.readOptionalField(restricted, data, "stroke", allow, parent?.stroke),
        )
    }

    fun serialize(context: ParsingContext, value: JsonTemplate<*>): JSONObject {
        val template = value as RoundedRectangleShapeTemplate
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "background_color", template.backgroundColor, COLOR_INT_TO_STRING)
        JsonFieldParser.writeField(context, json, "corner_radius", template.cornerRadius, component.unitValueTemplateParser)
        JsonFieldParser.writeField(context, json, "item_height", template.itemHeight, component.unitValueTemplateParser)
        JsonFieldParser.writeField(context, json, "item_width", template.itemWidth, component.unitValueTemplateParser)
        JsonFieldParser.writeField(context, json, "stroke", template.stroke)
        JsonPropertyParser.write(context, json, "type", "rounded_rectangle")
        return json
    }
}

/** Reads and writes a [CircleShapeTemplate] over the template it inherits from. */
class CircleTemplateParser(private val component: ParserComponent) {
    fun deserialize(context: ParsingContext, parent: CircleShapeTemplate?, data: JSONObject): JsonTemplate<*> {
        val allow = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return CircleShapeTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "background_color", TYPE_HELPER_COLOR, allow,
                parent?.backgroundColor, STRING_TO_COLOR_INT),
            JsonFieldParser.readOptionalField(restricted, data, "radius", allow, parent?.radius, component.unitValueTemplateParser),
            JsonFieldParser.readOptionalField(restricted, data, "stroke", allow, parent?.stroke),
        )
    }

    fun serialize(context: ParsingContext, value: JsonTemplate<*>): JSONObject {
        val template = value as CircleShapeTemplate
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "background_color", template.backgroundColor, COLOR_INT_TO_STRING)
        JsonFieldParser.writeField(context, json, "radius", template.radius, component.unitValueTemplateParser)
        JsonFieldParser.writeField(context, json, "stroke", template.stroke)
        JsonPropertyParser.write(context, json, "type", "circle")
        return json
    }
}
