/*
 * Pairs a DimensionUnit expression with a String expression, gives a hash that is computed once
 * and then cached, and turns the pair into JSON by handing itself to ExpressionPairJsonParser with
 * the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionPairTemplate(
    @JvmField val first: Expression<DimensionUnit>,
    @JvmField val second: Expression<String>
) : JSONSerializable, Hashable {

    @JvmField
    var cachedHash: Int? = null

    /**
     * Adds the class hash to each field's hash, with Int overflow wrapping, and keeps the sum in
     * cachedHash so later calls return it unchanged.
     */
    override fun hash(): Int =
        cachedHash ?: run {
            var result = ExpressionPairTemplate::class.hashCode()
            result += first.hashCode()
            result += second.hashCode()
            result.also { cachedHash = it }
        }

    override fun writeToJSON(): JSONObject {
        val _component = builtInParserComponent
        val _context = builtInParsingContext
        _component.ZZZZZ.value
        return ExpressionPairJsonParser.serialize(_context, this)
    }

    companion object {
        val DEFAULT_VALUE_FIRST: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)
    }
}
