package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A typed number value (held by [DoubleValue]). */
class ExpressionValueA(@JvmField val expression: Expression<Double>) : JSONSerializable, Hashable {
    override fun hash(): Int = ExpressionValueA::class.hashCode() + expression.hashCode()

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(builtInParsingContext, json, "type", "number")
        JsonExpressionParser.writeExpression(builtInParsingContext, json, "value", expression)
        return json
    }
}

/** A typed colour value (held by [ColorValueHolder]). */
class ColorExpression(@JvmField val expression: Expression<Int>) : JSONSerializable, Hashable {
    override fun hash(): Int = ColorExpression::class.hashCode() + expression.hashCode()

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(builtInParsingContext, json, "type", "color")
        JsonExpressionParser.writeExpression(builtInParsingContext, json, "value", expression, COLOR_INT_TO_STRING)
        return json
    }
}
