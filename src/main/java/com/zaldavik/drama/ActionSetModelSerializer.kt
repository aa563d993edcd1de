package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes a timer ([ActionSetModel]): it runs for duration ms, runs tick_actions every
 * tick_interval ms and end_actions at the end, and keeps its time in value_variable.
 */
class ActionSetModelSerializer(private val component: ParserComponent) :
    Serializer<JSONObject, ActionSetModel>, Deserializer<JSONObject, ActionSetModel> {

    override fun deserialize(context: ParsingContext, data: JSONObject): ActionSetModel = ActionSetModel(
        JsonExpressionParser.readOptionalExpression(context, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT,
            { it >= 0 }, DURATION_DEFAULT) ?: DURATION_DEFAULT,
        JsonPropertyParser.readOptionalList(context, data, "end_actions", component.actionParser),
        JsonPropertyParser.read(context, data, "id"),
        JsonPropertyParser.readOptionalList(context, data, "tick_actions", component.actionParser),
        JsonExpressionParser.readOptionalExpression(context, data, "tick_interval", TYPE_HELPER_INT, NUMBER_TO_INT, { it > 0 }),
        JsonPropertyParser.readOptional(context, data, "value_variable"),
    )

    override fun serialize(context: ParsingContext, value: ActionSetModel): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "duration", value.duration)
        JsonPropertyParser.writeList(context, json, "end_actions", value.startActions, component.actionParser)
        JsonPropertyParser.write(context, json, "id", value.name)
        JsonPropertyParser.writeList(context, json, "tick_actions", value.endActions, component.actionParser)
        JsonExpressionParser.writeExpression(context, json, "tick_interval", value.repeatCount)
        JsonPropertyParser.write(context, json, "value_variable", value.tag)
        return json
    }

    private companion object {
        val DURATION_DEFAULT: Expression<Long> = Expression.constant(0L)
    }
}
