package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes a [SlideTemplate], one key per property. */
class SlideTemplateSerializer2(private val component: ParserComponent) :
    Serializer<JSONObject, SlideTemplate>, Deserializer<JSONObject, SlideTemplate> {

    override fun deserialize(context: ParsingContext, data: JSONObject): SlideTemplate = SlideTemplate(
        data.optJSONObject("action")?.let {
            DescribedType(
                JsonExpressionParser.readOptionalExpression(context, it, "description", TYPE_HELPER_STRING),
                JsonPropertyParser.readOptional(context, it, "type", ValueType.FROM_STRING) ?: ValueType.AUTO,
            )
        },
        enumExpression(context, data, "direction", SlideDirection.CENTER) { SlideDirection.values().firstOrNull { v -> v.value == it } },
        component.fixedSizeSerializer.value.parse(context, data.getJSONObject("distance")),
        enumExpression(context, data, "duration", Style.NORMAL) { Style.values().firstOrNull { v -> v.value == it } },
        JsonExpressionParser.readOptionalExpression(context, data, "interpolator", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN, FALSE)
            ?: FALSE,
        JsonExpressionParser.readOptionalExpression(context, data, "start_delay", TYPE_HELPER_INT, NUMBER_TO_INT, { it >= 0 }, ZERO)
            ?: ZERO,
        JsonExpressionParser.readOptionalExpression(context, data, "repeat_count", TypeHelper.from(0) { it is Int },
            { n: Any -> (n as? Number)?.toInt() }),
        enumExpression(context, data, "fade_in", BlendMode2.SOURCE_IN) { BlendMode2.values().firstOrNull { v -> v.kind == it } },
        JsonExpressionParser.readOptionalExpression(context, data, "tag", TYPE_HELPER_STRING) ?: Expression.constant(""),
        component.fixedSizeSerializer.value.parse(context, data.getJSONObject("margin")),
    )

    private fun <E : Any> enumExpression(context: ParsingContext, data: JSONObject, key: String, default: E, parse: (String) -> E?): Expression<E> {
        val fallback = Expression.constant(default)
        return JsonExpressionParser.readOptionalExpression(context, data, key, TypeHelper.from(default) { default.javaClass.isInstance(it) },
            parse, fallback) ?: fallback
    }

    override fun serialize(context: ParsingContext, value: SlideTemplate): JSONObject = toJson(context, value)

    fun toJson(context: ParsingContext, value: SlideTemplate): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "action", value.action?.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "direction", value.direction) { it.value }
        JsonPropertyParser.write(context, json, "distance", value.distance.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "duration", value.duration) { it.value }
        JsonExpressionParser.writeExpression(context, json, "interpolator", value.interpolator)
        JsonExpressionParser.writeExpression(context, json, "start_delay", value.startDelay)
        JsonExpressionParser.writeExpression(context, json, "repeat_count", value.repeatCount)
        JsonExpressionParser.writeExpression(context, json, "fade_in", value.fadeIn) { it.kind }
        JsonExpressionParser.writeExpression(context, json, "tag", value.tag)
        JsonPropertyParser.write(context, json, "margin", value.margin.writeToJSON())
        return json
    }

    private companion object {
        val FALSE: Expression<Boolean> = Expression.constant(false)
        val ZERO: Expression<Long> = Expression.constant(0L)
    }
}
