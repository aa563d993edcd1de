package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Builds a fixed size from its template ([UnitValueTemplate]) and the data under [key], or gives [default]. */
internal fun resolveFixedSize(
    context: ParsingContext, field: Field<UnitValueTemplate>, data: JSONObject, key: String, component: ParserComponent, default: Alignment2,
): Alignment2 {
    val own = data.optJSONObject(key)
    val template = (field as? Field.Value)?.value ?: return own?.let { component.fixedSizeSerializer.value.parse(context, it) } ?: default
    val json = own ?: JSONObject()
    return Alignment2(
        JsonFieldResolver.resolveOptionalExpression(context, template.unit, json, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER,
            { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }, Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
        JsonFieldResolver.resolveExpression(context, template.value, json, "value", TYPE_HELPER_INT, NUMBER_TO_INT),
    )
}

/** Builds a rounded rectangle ([InsetsTemplate]) from its template ([RoundedRectangleShapeTemplate]) and data. */
class ShapeEntityParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, value: JsonTemplate<*>, data: JSONObject): InsetsTemplate {
        val template = value as RoundedRectangleShapeTemplate
        return InsetsTemplate(
            JsonFieldResolver.resolveOptionalExpression(context, template.backgroundColor, data, "background_color", TYPE_HELPER_COLOR,
                STRING_TO_COLOR_INT),
            resolveFixedSize(context, template.cornerRadius, data, "corner_radius", component, InsetsTemplate.defaultStart),
            resolveFixedSize(context, template.itemHeight, data, "item_height", component, InsetsTemplate.defaultEnd),
            resolveFixedSize(context, template.itemWidth, data, "item_width", component, InsetsTemplate.defaultBottom),
            ((template.stroke as? Field.Value)?.value ?: data.optJSONObject("stroke"))
                ?.let { component.strokeParser.value.deserialize(context, it) },
        )
    }
}

/** Builds a circle ([CircleValue]) from its template ([CircleShapeTemplate]) and data. */
class ActionEntityParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, value: JsonTemplate<*>, data: JSONObject): CircleValue {
        val template = value as CircleShapeTemplate
        return CircleValue(
            JsonFieldResolver.resolveOptionalExpression(context, template.backgroundColor, data, "background_color", TYPE_HELPER_COLOR,
                STRING_TO_COLOR_INT),
            resolveFixedSize(context, template.radius, data, "radius", component, DEFAULT_RADIUS),
            ((template.stroke as? Field.Value)?.value ?: data.optJSONObject("stroke"))
                ?.let { component.strokeParser.value.deserialize(context, it) },
        )
    }

    private companion object {
        val DEFAULT_RADIUS = Alignment2(com.yandex.div.json.expressions.Expression.constant(10L))
    }
}
