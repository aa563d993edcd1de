package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes a trigger ([ConditionalItem]): the actions that run when condition turns true (mode: on_condition or on_variable). */
class ConditionalItemJsonParser(private val component: ParserComponent) :
    Serializer<JSONObject, ConditionalItem>, Deserializer<JSONObject, ConditionalItem> {

    override fun deserialize(context: ParsingContext, data: JSONObject): ConditionalItem = ConditionalItem(
        JsonPropertyParser.readList(context, data, "actions", component.actionParser, ListValidator { it.isNotEmpty() }),
        JsonExpressionParser.readExpression(context, data, "condition", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN),
        JsonExpressionParser.readOptionalExpression(context, data, "mode", MODE_HELPER,
            { name: String -> TriggerType.values().firstOrNull { it.jsonValue == name } }, MODE_DEFAULT) ?: MODE_DEFAULT,
    )

    override fun serialize(context: ParsingContext, value: ConditionalItem): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.writeList(context, json, "actions", value.items, component.actionParser)
        JsonExpressionParser.writeExpression(context, json, "condition", value.flag)
        JsonExpressionParser.writeExpression(context, json, "mode", value.value) { it.jsonValue }
        return json
    }

    private companion object {
        val MODE_DEFAULT: Expression<TriggerType> = Expression.constant(TriggerType.ON_CONDITION)
        val MODE_HELPER: TypeHelper<TriggerType> = TypeHelper.from(TriggerType.ON_CONDITION) { it is TriggerType }
    }
}
