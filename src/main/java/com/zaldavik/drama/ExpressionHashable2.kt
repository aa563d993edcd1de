package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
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

/** A shadow: its [alpha] (0..1), [blur] radius, [color] and [offset]; read and written by [ShadowModelParser]. */
class ExpressionHashable2(
    @JvmField val alpha: Expression<Double>,
    @JvmField val blur: Expression<Long>,
    @JvmField val color: Expression<Int>,
    @JvmField val offset: Point2,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (ExpressionHashable2::class.hashCode() + alpha.hashCode() + blur.hashCode() +
        color.hashCode() + offset.hash()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject = builtInParserComponent.shadowModelParser.value.serialize(builtInParsingContext, this)

    fun isEquivalentTo(other: ExpressionHashable2?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && alpha.evaluate(resolver) == other.alpha.evaluate(otherResolver) &&
            blur.evaluate(resolver) == other.blur.evaluate(otherResolver) &&
            color.evaluate(resolver) == other.color.evaluate(otherResolver) &&
            offset.isEquivalentTo(other.offset, resolver, otherResolver)

    companion object {
        @JvmField val ALPHA_DEFAULT: Expression<Double> = Expression.constant(0.19)
        @JvmField val BLUR_DEFAULT: Expression<Long> = Expression.constant(2L)
        @JvmField val COLOR_DEFAULT: Expression<Int> = Expression.constant(0xFF000000.toInt())
    }
}

/** Reads and writes a shadow ([ExpressionHashable2]); the offset is a point of two dimensions (x, y). */
class ShadowModelParser : Serializer<JSONObject, ExpressionHashable2>, Deserializer<JSONObject, ExpressionHashable2> {
    override fun deserialize(context: ParsingContext, data: JSONObject): ExpressionHashable2 {
        val offset = data.getJSONObject("offset")
        return ExpressionHashable2(
            JsonExpressionParser.readOptionalExpression(context, data, "alpha", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE,
                { it in 0.0..1.0 }, ExpressionHashable2.ALPHA_DEFAULT) ?: ExpressionHashable2.ALPHA_DEFAULT,
            JsonExpressionParser.readOptionalExpression(context, data, "blur", TYPE_HELPER_INT, NUMBER_TO_INT,
                { it >= 0 }, ExpressionHashable2.BLUR_DEFAULT) ?: ExpressionHashable2.BLUR_DEFAULT,
            JsonExpressionParser.readOptionalExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT,
                ExpressionHashable2.COLOR_DEFAULT) ?: ExpressionHashable2.COLOR_DEFAULT,
            Point2(readDimension(context, offset.getJSONObject("x")), readDimension(context, offset.getJSONObject("y"))),
        )
    }

    private fun readDimension(context: ParsingContext, json: JSONObject): UnitValue = UnitValue(
        JsonExpressionParser.readOptionalExpression(context, json, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER,
            { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }, Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
        JsonExpressionParser.readExpression(context, json, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE),
    )

    override fun serialize(context: ParsingContext, value: ExpressionHashable2): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "alpha", value.alpha)
        JsonExpressionParser.writeExpression(context, json, "blur", value.blur)
        JsonExpressionParser.writeExpression(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "offset", value.offset.writeToJSON())
        return json
    }
}
