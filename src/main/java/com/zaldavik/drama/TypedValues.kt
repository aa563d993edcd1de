package com.zaldavik.drama

import com.yandex.div.data.Hashable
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

/**
 * A typed dict value (held by [ColorValueHolder]): the tree's "Color*" names stand for dict values, as
 * ValueTypeSerializer reads "dict" into ChannelWrapper(ColorData); the colour value is [ExpressionHolder6].
 */
class ColorExpression(@JvmField val expression: Expression<JSONObject>) : JSONSerializable, Hashable {
    override fun hash(): Int = ColorExpression::class.hashCode() + expression.hashCode()

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(builtInParsingContext, json, "type", "dict")
        JsonExpressionParser.writeExpression(builtInParsingContext, json, "value", expression)
        return json
    }
}
