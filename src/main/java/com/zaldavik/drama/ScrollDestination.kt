package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Where a scroll goes ([type]): to an item "index" or an "offset" ([value]), or to the "start" or "end". */
class ScrollDestination(@JvmField val type: String, @JvmField val value: Expression<Long>?) : JSONSerializable, Hashable {
    override fun hash(): Int = ScrollDestination::class.hashCode() + type.hashCode() + (value?.hashCode() ?: 0)

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.destinationSerializer.value.serialize(builtInParsingContext, this)
}

/** Reads and writes a [ScrollDestination]; index and offset need a value that is not negative. */
class ScrollDestinationSerializer : Serializer<JSONObject, ScrollDestination>, Deserializer<JSONObject, ScrollDestination> {
    override fun deserialize(context: ParsingContext, data: JSONObject): ScrollDestination =
        when (val type = JsonPropertyParser.readString(context, data, "type")) {
            "index", "offset" -> ScrollDestination(type,
                JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT, { it >= 0 }))
            "start", "end" -> ScrollDestination(type, null)
            else -> throw typeMismatch(data, "type", type)
        }

    override fun serialize(context: ParsingContext, value: ScrollDestination): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", value.type)
        JsonExpressionParser.writeExpression(context, json, "value", value.value)
        return json
    }
}
