package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The stroke around a shape or border: colour, line style, unit and width. */
class StrokeStyle(
    @JvmField val color: Expression<Int>,
    @JvmField val style: StrokeShape,
    @JvmField val unit: Expression<DimensionUnit>,
    @JvmField val width: Expression<Long>,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (StrokeStyle::class.hashCode() + color.hashCode() + style.hash() +
        unit.hashCode() + width.hashCode()).also { cachedHash = it }

    fun isEquivalentTo(other: StrokeStyle?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null &&
            color.evaluate(resolver) == other.color.evaluate(otherResolver) &&
            style::class == other.style::class &&
            unit.evaluate(resolver) == other.unit.evaluate(otherResolver) &&
            width.evaluate(resolver) == other.width.evaluate(otherResolver)

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "color", color, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "style", style.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "unit", unit, DimensionUnit.DEFAULT_UNIT)
        JsonExpressionParser.writeExpression(context, json, "width", width)
        return json
    }
}
