package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes an action that runs when an element is seen ([ActionModel]): seen for
 * visibility_duration ms with visibility_percentage of it showing, logged as log_id up to log_limit times.
 */
class ActionModelSerializer(private val component: ParserComponent) : Serializer<JSONObject, ActionModel>, Deserializer<JSONObject, ActionModel> {
    override fun deserialize(context: ParsingContext, data: JSONObject): ActionModel = ActionModel(
        null,
        data.optJSONObject("download_callbacks")?.let { ReferenceModel.read(context, it, component) },
        JsonExpressionParser.readOptionalExpression(context, data, "visibility_percentage", TYPE_HELPER_INT, NUMBER_TO_INT,
            { it in 0..100 }, PERCENTAGE_DEFAULT) ?: PERCENTAGE_DEFAULT,
        JsonExpressionParser.readOptionalExpression(context, data, "is_enabled", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN,
            ENABLED_DEFAULT) ?: ENABLED_DEFAULT,
        JsonExpressionParser.readExpression(context, data, "log_id", TYPE_HELPER_STRING),
        JsonExpressionParser.readOptionalExpression(context, data, "log_limit", TYPE_HELPER_INT, NUMBER_TO_INT,
            { it >= 0 }, LIMIT_DEFAULT) ?: LIMIT_DEFAULT,
        JsonExpressionParser.readOptionalExpression(context, data, "referer", TYPE_HELPER_URI, ANY_TO_URI),
        JsonExpressionParser.readOptionalExpression(context, data, "url", TYPE_HELPER_URI, ANY_TO_URI),
        JsonExpressionParser.readOptionalExpression(context, data, "visibility_duration", TYPE_HELPER_INT, NUMBER_TO_INT,
            { it >= 0 }, DURATION_DEFAULT) ?: DURATION_DEFAULT,
        JsonPropertyParser.readOptional(context, data, "scope_id"),
        data.optJSONObject("payload"),
    )

    override fun serialize(context: ParsingContext, value: ActionModel): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "download_callbacks", value.reference?.let { ReferenceModel.write(context, it, component) })
        JsonExpressionParser.writeExpression(context, json, "is_enabled", value.isEnabledExpr)
        JsonExpressionParser.writeExpression(context, json, "log_id", value.logExpr)
        JsonExpressionParser.writeExpression(context, json, "log_limit", value.priority)
        JsonPropertyParser.write(context, json, "payload", value.duration)
        JsonExpressionParser.writeExpression(context, json, "referer", value.fallbackUrlExpr)
        JsonPropertyParser.write(context, json, "scope_id", value.name)
        JsonPropertyParser.write(context, json, "typed", value.action?.contentJson())
        JsonExpressionParser.writeExpression(context, json, "url", value.fallbackUrl)
        JsonExpressionParser.writeExpression(context, json, "visibility_duration", value.timeout)
        JsonExpressionParser.writeExpression(context, json, "visibility_percentage", value.payload)
        return json
    }

    private companion object {
        val PERCENTAGE_DEFAULT: Expression<Long> = Expression.constant(50L)
        val ENABLED_DEFAULT: Expression<Boolean> = Expression.constant(true)
        val LIMIT_DEFAULT: Expression<Long> = Expression.constant(1L)
        val DURATION_DEFAULT: Expression<Long> = Expression.constant(800L)
    }
}
