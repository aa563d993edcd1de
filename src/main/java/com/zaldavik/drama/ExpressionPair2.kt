/*
 * Holds two boolean expressions, caches a hash built from them, and writes itself to JSON through
 * the ExpressionPairSerializer kept in the built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionPair2(
    val firstValue: Expression<Boolean>,
    val secondValue: Expression<Boolean>
) : JSONSerializable, Hashable {
    var hashCode : Int? = null

    /**
     * The first call adds the class hash and both expression hashes and stores the sum in
     * hashCode. Later calls return that stored value without recomputing it.
     */
    override fun hash() : Int {
        val _hash_result: Int? = hashCode
        if (_hash_result != null) return _hash_result
        var _result: Int = 0
        _result += ExpressionPair2::class.hashCode()
        _result += firstValue.hashCode()
        _result += secondValue.hashCode()
        hashCode = _result
        return _result

    }

    override fun writeToJSON() : org.json.JSONObject {
        val serializer = builtInParserComponent.zzz2.value as ExpressionPairSerializer
        val context: ParsingContext = builtInParsingContext
        return serializer.serialize(
            context,
            this,
        )
    }

    companion object {
        init {
            Expression.constant(true)
        }
    }

}
