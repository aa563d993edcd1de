package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * The template of a radial gradient's centre ([PositionValue]): fixed or relative; read and written by [DimensionConverter].
 * The first commit's BaseTemplate2 was this class a second time (its writeToJSON, through serializeTemplate, stands here).
 */
sealed class DimensionTemplate : JSONSerializable, JsonTemplate<PositionValue> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.Zzzz2.value.serializeTemplate(builtInParsingContext, this)
}

class FixedSizeTemplate(@JvmField val value: UnitValueTemplate) : DimensionTemplate()

class RelativeSizeTemplate(@JvmField val value: RelativeSizeValue) : DimensionTemplate()

/** The template of a relative centre: its value. Read and written by [RelativeValueSerializer2]. */
class RelativeSizeValue(@JvmField val value: Field<Expression<Double>>) : JSONSerializable, JsonTemplate<RelativeSizeData> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.relativeValueParser.value.writeRelativeJson(builtInParsingContext, this)
}

/** Turns a registered centre template into its [PositionValue], reading what the template leaves open from the JSON. */
class PositionTemplateResolver {
    fun parse(context: ParsingContext, template: DimensionTemplate, data: JSONObject): PositionValue = when (template) {
        is FixedSizeTemplate -> FixedPosition(
            Alignment2(
                JsonFieldResolver.resolveOptionalExpression(context, template.value.unit, data, "unit",
                    ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER, { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? },
                    Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
                JsonFieldResolver.resolveExpression(context, template.value.value, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT),
            )
        )
        is RelativeSizeTemplate -> DoubleProperty(
            RelativeSizeData(
                JsonFieldResolver.resolveExpression(context, template.value.value, data, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE)
            )
        )
    }
}
