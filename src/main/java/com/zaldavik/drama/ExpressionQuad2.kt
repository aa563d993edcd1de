/*
 * Groups four Long expressions into one value that can be hashed and written to JSON, with writing
 * delegated to the built-in parser component's shared quad serializer.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionQuad2(
    val first: Expression<Long>,
    val second: Expression<Long>,
    val third: Expression<Long>,
    val fourth: Expression<Long>
) : JSONSerializable, Hashable {
    /**
     * Stays null until hash() first runs; the four fields are read-only, so the cached sum never
     * needs resetting.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        // The hash is the class hash plus the four expression hashes, and Int addition wraps on
        // overflow instead of failing.
        return cachedHash ?: run {
            (ExpressionQuad2::class.hashCode() + first.hashCode() + second.hashCode() + third.hashCode() + fourth.hashCode())
                .also { cachedHash = it }
        }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.quadSerializer.value.serialize(builtInParsingContext, this)
    }

    companion object {
        private val FIRST_DEFAULT_VALUE = Expression.constant(0L)
        private val SECOND_DEFAULT_VALUE = Expression.constant(0L)
        private val THIRD_DEFAULT_VALUE = Expression.constant(0L)
        private val FOURTH_DEFAULT_VALUE = Expression.constant(0L)
    }
}
