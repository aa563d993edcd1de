package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes the radii of four corners ([ExpressionQuad]): bottom-left, bottom-right, top-left, top-right; none negative. */
class ExpressionQuadJsonParser : Serializer<JSONObject, ExpressionQuad>, Deserializer<JSONObject, ExpressionQuad> {
    override fun deserialize(context: ParsingContext, data: JSONObject): ExpressionQuad = ExpressionQuad(
        corner(context, data, KEYS[0]), corner(context, data, KEYS[1]), corner(context, data, KEYS[2]), corner(context, data, KEYS[3]),
    )

    private fun corner(context: ParsingContext, data: JSONObject, key: String) =
        JsonExpressionParser.readOptionalExpression(context, data, key, TYPE_HELPER_INT, NUMBER_TO_INT, { it >= 0 })

    override fun serialize(context: ParsingContext, value: ExpressionQuad): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, KEYS[0], value.first)
        JsonExpressionParser.writeExpression(context, json, KEYS[1], value.second)
        JsonExpressionParser.writeExpression(context, json, KEYS[2], value.third)
        JsonExpressionParser.writeExpression(context, json, KEYS[3], value.fourth)
        return json
    }

    private companion object {
        val KEYS = arrayOf("bottom-left", "bottom-right", "top-left", "top-right")
    }
}
