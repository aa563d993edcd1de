/*
 * Holds two expressions and a nested ScrollDestination as a hashable, JSON-serializable value
 * whose hash is computed once and then memoized.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionBinding(
    @JvmField val expression: Expression<*>,
    @JvmField val nested: ScrollDestination,
    @JvmField val extraExpression: Expression<*>,
) : JSONSerializable, Hashable {
    /**
     * Null until the first hash() call, and nothing in this class clears it afterwards.
     */
    var memoHash: Int? = null

    override fun hash(): Int {
        memoHash?.let { return it }
        // Summing is order-insensitive, so swapping expression and extraExpression gives the same
        // hash.
        val hash = ExpressionBinding::class.hashCode() +
            expression.hashCode() +
            nested.hash() +
            extraExpression.hashCode()
        memoHash = hash
        return hash
    }

    /**
     * Serialization goes through the built-in parser component's writer with the built-in parsing
     * context.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.ZZzz2.value
            .writeScrollToJson(builtInParsingContext, this)

    companion object {
        init {
            Expression.constant(true)
        }
    }
}
