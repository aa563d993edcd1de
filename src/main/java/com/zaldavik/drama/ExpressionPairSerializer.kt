package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes a colour that may be switched off: its "color" and "is_enabled" (on where not given), the two
 * properties [ColorTemplateResolver] resolves. [ExpressionPair2] and [ExpressionPair5] both hold them.
 */
class ExpressionPairSerializer : Serializer<JSONObject, Any>, Deserializer<JSONObject, ExpressionPair2> {
    override fun deserialize(context: ParsingContext, data: JSONObject): ExpressionPair2 {
        val isEnabled = JsonExpressionParser.readOptionalExpression(context, data, "is_enabled", TYPE_HELPER_BOOLEAN,
            ANY_TO_BOOLEAN, TrueExpressions2.TRUE_EXPRESSION) ?: TrueExpressions2.TRUE_EXPRESSION
        @Suppress("UNCHECKED_CAST")
        return ExpressionPair2(
            JsonExpressionParser.readExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT) as Expression<Boolean>,
            isEnabled,
        )
    }

    override fun serialize(context: ParsingContext, value: Any): JSONObject {
        val (color, isEnabled) = when (value) {
            is ExpressionPair2 -> value.firstValue to value.secondValue
            is ExpressionPair5 -> value.first to value.second
            else -> throw IllegalArgumentException(value.javaClass.name)
        }
        val json = JSONObject()
        @Suppress("UNCHECKED_CAST")
        JsonExpressionParser.writeExpression(context, json, "color", color as Expression<Int>, COLOR_INT_TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "is_enabled", isEnabled)
        return json
    }

    fun toJson(context: ParsingContext, value: Any): JSONObject = serialize(context, value)
}
