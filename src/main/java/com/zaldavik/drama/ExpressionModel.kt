/*
 * Pairs a template source with an optional expression and a required expression. JSON output is
 * delegated to the built-in parser component, and the hash is memoized.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionModel(
    @JvmField val source: BaseTemplate3,
    @JvmField val firstExpression: Expression<*>?,
    @JvmField val secondExpression: Expression<*>
) : Hashable, JSONSerializable {

    /**
     * Null until hash() first runs. After that, hash() returns this value directly.
     */
    @JvmField
    var cachedHash: Int? = null

    override fun writeToJSON(): JSONObject {
        // Casts the component entry to ExpressionModelJsonParser, and the cast throws if it holds
        // another type. Serialization then runs with the built-in parsing context.
        return (builtInParserComponent.Z2Zzz.value as ExpressionModelJsonParser)
            .serialize(builtInParsingContext, this)
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        // The parts are summed, not mixed, so a null firstExpression adds 0 and reordering the
        // parts gives the same total.
        val hash = this::class.hashCode() +
                source.hash() +
                (firstExpression?.hashCode() ?: 0) +
                secondExpression.hashCode()
        cachedHash = hash
        return hash
    }

    companion object {
        init {
            // The constant is built once and not kept.
            Expression.constant(true)
        }
    }
}
