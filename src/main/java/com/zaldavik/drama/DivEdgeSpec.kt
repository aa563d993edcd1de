package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The animation an element plays when pressed: its length, kind and the values it runs between. */
class DivEdgeSpec(
    @JvmField val duration: Expression<Long>,
    @JvmField val endValue: Expression<Double>?,
    @JvmField val name: Expression<InterpolatorType>,
    @JvmField val startValue: Expression<Double>?,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (DivEdgeSpec::class.hashCode() + duration.hashCode() +
        (endValue?.hashCode() ?: 0) + name.hashCode() + (startValue?.hashCode() ?: 0)).also { cachedHash = it }

    fun isEquivalentTo(other: DivEdgeSpec?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null &&
            duration.evaluate(resolver) == other.duration.evaluate(otherResolver) &&
            endValue?.evaluate(resolver) == other.endValue?.evaluate(otherResolver) &&
            name.evaluate(resolver) == other.name.evaluate(otherResolver) &&
            startValue?.evaluate(resolver) == other.startValue?.evaluate(otherResolver)

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "duration", duration)
        JsonExpressionParser.writeExpression(context, json, "end_value", endValue)
        JsonExpressionParser.writeExpression(context, json, "name", name) { it.value }
        JsonExpressionParser.writeExpression(context, json, "start_value", startValue)
        return json
    }
}
