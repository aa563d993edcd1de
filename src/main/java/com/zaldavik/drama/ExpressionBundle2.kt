package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Insets of an element (margins, paddings) in [unit]: bottom, left, right, top, and start/end that follow the layout direction. */
class ExpressionBundle2(
    @JvmField val bottom: Expression<Long>,
    @JvmField val end: Expression<Long>?,
    @JvmField val left: Expression<Long>,
    @JvmField val right: Expression<Long>,
    @JvmField val start: Expression<Long>?,
    @JvmField val top: Expression<Long>,
    @JvmField val unit: Expression<DimensionUnit>,
) : JSONSerializable, Hashable {
    override fun hash(): Int = ExpressionBundle2::class.hashCode() + bottom.hashCode() + (end?.hashCode() ?: 0) + left.hashCode() +
        right.hashCode() + (start?.hashCode() ?: 0) + top.hashCode() + unit.hashCode()

    override fun writeToJSON(): JSONObject = builtInParserComponent.insetsParser.value.serialize(builtInParsingContext, this)

    fun equals(other: ExpressionBundle2?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && sides(resolver) == other.sides(otherResolver)

    private fun sides(resolver: ExpressionResolver) = listOf(bottom.evaluate(resolver), end?.evaluate(resolver), left.evaluate(resolver),
        right.evaluate(resolver), start?.evaluate(resolver), top.evaluate(resolver), unit.evaluate(resolver))
}

/** Reads and writes insets ([ExpressionBundle2]); no side is negative, an absent one is 0, the unit dp. */
class InsetsParser : Serializer<JSONObject, ExpressionBundle2>, Deserializer<JSONObject, ExpressionBundle2> {
    override fun deserialize(context: ParsingContext, data: JSONObject): ExpressionBundle2 = ExpressionBundle2(
        side(context, data, "bottom") ?: ZERO,
        side(context, data, "end"),
        side(context, data, "left") ?: ZERO,
        side(context, data, "right") ?: ZERO,
        side(context, data, "start"),
        side(context, data, "top") ?: ZERO,
        JsonExpressionParser.readOptionalExpression(context, data, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER,
            { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }, Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
    )

    private fun side(context: ParsingContext, data: JSONObject, key: String): Expression<Long>? =
        JsonExpressionParser.readOptionalExpression(context, data, key, TYPE_HELPER_INT, NUMBER_TO_INT, { it >= 0 })

    override fun serialize(context: ParsingContext, value: ExpressionBundle2): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "bottom", value.bottom)
        JsonExpressionParser.writeExpression(context, json, "end", value.end)
        JsonExpressionParser.writeExpression(context, json, "left", value.left)
        JsonExpressionParser.writeExpression(context, json, "right", value.right)
        JsonExpressionParser.writeExpression(context, json, "start", value.start)
        JsonExpressionParser.writeExpression(context, json, "top", value.top)
        JsonExpressionParser.writeExpression(context, json, "unit", value.unit, DimensionUnit.DEFAULT_UNIT)
        return json
    }

    private companion object {
        val ZERO: Expression<Long> = Expression.constant(0L)
    }
}
