/*
 * Div value that pairs a DimensionUnit expression with a numeric expression. It can be written to
 * JSON and hashed. hash is computed once and then cached. isSameAs compares the values that both
 * sides' expressions resolve to, not the expressions themselves.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class UnitValue(
        @JvmField
        val unit: Expression<DimensionUnit>,

        @JvmField
        val value: Expression<Double>,
    ) : JSONSerializable, Hashable {
    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        var result = cachedHash
        if (result == null) {
            // The sum of the class hash and both expression hashes is stored on first call. Both
            // expressions are vals, so the cached value does not go stale.
            result = UnitValue::class.hashCode() + unit.hashCode() + value.hashCode()
            cachedHash = result
        }
        return result
    }

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        // Writes the unit expression with DimensionUnit.DEFAULT_UNIT as its default.
        JsonExpressionParser.writeExpression(context, json, "unit", unit, DimensionUnit.DEFAULT_UNIT)
        JsonExpressionParser.writeExpression(context, json, "value", value)
        return json
    }

    /**
     * Each side is evaluated with its own resolver, so equal results from different expressions
     * count as the same. A null other is never the same.
     */
    fun isSameAs(other: UnitValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        other ?: return false
        return unit.evaluate(resolver) == other.unit.evaluate(otherResolver) &&
            value.evaluate(resolver) == other.value.evaluate(otherResolver)
    }

    companion object {
        init {
            Expression.constant(DimensionUnit.DP)
        }
    }
}
