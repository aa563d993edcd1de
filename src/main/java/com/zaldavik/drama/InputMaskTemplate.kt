/*
 * Holds the key, placeholder and optional regex expressions of an input mask, computes their
 * combined hash once into a cache, and writes each of them to a new JSONObject under its own name
 * through the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class InputMaskTemplate(
    @JvmField val key: Expression<String>,
    @JvmField val placeholder: Expression<String>,
    @JvmField val regex: Expression<String>?
) : JSONSerializable, Hashable {

    // Кэш хэша
    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        // Once cachedHash is set, it is returned without recomputing the sum.
        cachedHash?.let { return it }

        // The class hash plus each field's hash, where a null regex counts as 0, so a mask without
        // a regex hashes from the class, key and placeholder alone.
        val result =
            InputMaskTemplate::class.hashCode() +
                    key.hashCode() +
                    placeholder.hashCode() +
                    (regex?.hashCode() ?: 0)

        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val _component = builtInParserComponent
        val _context = builtInParsingContext
        _component.Z2.value
        return JSONObject().apply {
            JsonExpressionParser.writeExpression(_context, this, "key", key)
            JsonExpressionParser.writeExpression(_context, this, "placeholder", placeholder)
            JsonExpressionParser.writeExpression(_context, this, "regex", regex)
        }
    }

    companion object {
        val PLACEHOLDER_DEFAULT_VALUE = Expression.constant("_")
    }
}
