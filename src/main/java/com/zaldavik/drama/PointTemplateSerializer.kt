package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/** The template of a dimension: its unit (dp unless given) and value. */
class DimensionValueTemplate(
    @JvmField val unit: Field<Expression<DimensionUnit>>,
    @JvmField val value: Field<Expression<Double>>,
) : JsonTemplate<UnitValue>

/** Reads and writes a [DimensionValueTemplate] over the template it inherits from. */
class DimensionValueTemplateParser : TemplateDeserializer<JSONObject, DimensionValueTemplate>, Serializer<JSONObject, DimensionValueTemplate> {
    override fun deserialize(context: ParsingContext, parent: DimensionValueTemplate?, data: JSONObject): DimensionValueTemplate {
        val allow = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return DimensionValueTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER, allow,
                parent?.unit, { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }),
            JsonFieldParser.readFieldWithExpression(restricted, data, "value", TYPE_HELPER_DOUBLE, allow, parent?.value, NUMBER_TO_DOUBLE),
        )
    }

    override fun serialize(context: ParsingContext, value: DimensionValueTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "unit", value.unit, DimensionUnit.DEFAULT_UNIT)
        JsonFieldParser.writeExpressionField(context, json, "value", value.value)
        return json
    }
}

/** Reads and writes the template of a point ([PointTemplate]): its x and y dimensions. */
class PointTemplateSerializer(@JvmField val component: ParserComponent) :
    TemplateDeserializer<JSONObject, PointTemplate>, Serializer<JSONObject, PointTemplate> {
    override fun deserialize(context: ParsingContext, parent: PointTemplate?, data: JSONObject): PointTemplate {
        val allow = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return PointTemplate(
            JsonFieldParser.readField<DimensionValueTemplate>(restricted, data, "x", allow, parent?.xField, component.coordinateParser),
            JsonFieldParser.readField<DimensionValueTemplate>(restricted, data, "y", allow, parent?.yField, component.coordinateParser),
        )
    }

    override fun serialize(context: ParsingContext, value: PointTemplate): JSONObject = value.writeToJSON()
}

/** Reads and writes the template of a video's resolution ([ResolutionTemplate]): height and width, both positive. */
class ResolutionTemplateParser : TemplateDeserializer<JSONObject, ResolutionTemplate>, Serializer<JSONObject, ResolutionTemplate> {
    override fun deserialize(context: ParsingContext, parent: ResolutionTemplate?, data: JSONObject): ResolutionTemplate {
        val allow = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return ResolutionTemplate(
            JsonFieldParser.readFieldWithExpression(restricted, data, "height", com.yandex.div.internal.parser.TYPE_HELPER_INT, allow,
                parent?.height, com.yandex.div.internal.parser.NUMBER_TO_INT, { it > 0 }),
            JsonFieldParser.readFieldWithExpression(restricted, data, "width", com.yandex.div.internal.parser.TYPE_HELPER_INT, allow,
                parent?.width, com.yandex.div.internal.parser.NUMBER_TO_INT, { it > 0 }),
        )
    }

    override fun serialize(context: ParsingContext, value: ResolutionTemplate): JSONObject = value.writeToJSON()
}
