package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Reads and writes a boolean typed value ([SingleExpression]): its type "boolean" and its value. */
object SingleExpressionSerializer {
    @JvmStatic
    fun deserialize(context: ParsingContext, data: JSONObject): SingleExpression =
        SingleExpression(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN))

    @JvmStatic
    fun serialize(context: ParsingContext, value: SingleExpression): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", "boolean")
        JsonExpressionParser.writeExpression(context, json, "value", value.expression)
        return json
    }
}
