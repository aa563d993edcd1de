/*
 * Holds a color expression and an orientation expression as a div-kit value. hash() is computed
 * once and cached, and writeToJSON writes both expressions into a new JSONObject through the
 * built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ColorOrientation(
    val color: Expression<Int>,
    val orientation: Expression<Orientation2>,
) : JSONSerializable, Hashable {
    /**
     * Null until the first hash() call; later calls return this stored value.
     */
    var _hash: Int? = null
    override fun hash(): Int {
        _hash?.let { return it }
        
        // The class hash plus the hashCode of each expression; because the terms are added, their
        // order does not change the result.
        var result = ColorOrientation::class.hashCode()
        result += color.hashCode()
        result += orientation.hashCode()

        _hash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        // Resolves the lazily created serializer before writing
        builtInParserComponent.z255z.value
        val context = builtInParsingContext
        val json = JSONObject()
        // COLOR_INT_TO_STRING converts the int color before it is written under "color".
        JsonExpressionParser.writeExpression(context, json, "color", color, COLOR_INT_TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "orientation", orientation, Orientation2.verticalEdge)
        return json
    }

    companion object {
        private val COLOR_DEFAULT_VALUE = Expression.constant(0x14000000)

        private val ORIENTATION_DEFAULT_VALUE = Expression.constant(Orientation2.HORIZONTAL)
    }
}
