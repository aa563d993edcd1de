package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Builds a radial gradient's radius from its template: fixed ([ContentWrapper]) or relative ([DivValueHolder]). */
class RadiusTemplateResolver {
    fun deserialize(context: ParsingContext, template: TemplateSerializableBase, data: JSONObject): GradientShape = when (template) {
        is ContentWrapper -> CircleShape(
            Alignment2(
                JsonFieldResolver.resolveOptionalExpression(context, template.content.unit, data, "unit",
                    ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER, { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? },
                    Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
                JsonFieldResolver.resolveExpression(context, template.content.value, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT),
            )
        )
        is DivValueHolder -> {
            @Suppress("UNCHECKED_CAST")
            val field = template.content.templateField as Field<Expression<Any>>
            CenterProperty(
                CornerExpression(
                    JsonFieldResolver.resolveExpression(context, field, data, "value", RelativeValueValidator.validator,
                        RadialGradientPosition.farthestCornerValue)
                )
            )
        }
        else -> throw typeMismatch(data, "type", template.javaClass.simpleName)
    }
}
