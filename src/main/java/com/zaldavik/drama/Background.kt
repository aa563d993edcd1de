package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The background of a text range: solid ([SolidBackground]) or a cloud ([CloudBackground]); read and written by [BackgroundJsonConverter2]. */
abstract class Background : JSONSerializable {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.textBackgroundParser.value.serialize(builtInParsingContext, this)
}

class SolidBackground(@JvmField val value: Payload) : Background()

class CloudBackground(@JvmField val value: CloudBackgroundValue) : Background()

/** A cloud around the text: its colour, corner radius and paddings (kept as they are written). */
class CloudBackgroundValue(
    @JvmField val color: Expression<Int>,
    @JvmField val cornerRadius: Expression<Long>,
    @JvmField val paddings: JSONObject?,
) : Hashable {
    override fun hash(): Int =
        CloudBackgroundValue::class.hashCode() + color.hashCode() + cornerRadius.hashCode() + (paddings?.toString()?.hashCode() ?: 0)
}

/** Reads and writes a solid background ([Payload]). */
class SolidBackgroundParser {
    companion object {
        @JvmStatic
        fun deserialize(context: ParsingContext, data: JSONObject): Payload = SolidColorSerializer.fromJson(context, data)

        @JvmStatic
        fun serialize(context: ParsingContext, value: Payload): JSONObject = SolidColorSerializer.toJson(context, value)
    }
}

/** Reads and writes a cloud background ([CloudBackgroundValue], type "cloud"). */
class CloudBackgroundParser : Serializer<JSONObject, CloudBackgroundValue>, Deserializer<JSONObject, CloudBackgroundValue> {
    override fun deserialize(context: ParsingContext, data: JSONObject): CloudBackgroundValue = CloudBackgroundValue(
        JsonExpressionParser.readExpression(context, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
        JsonExpressionParser.readExpression(context, data, "corner_radius", TYPE_HELPER_INT, NUMBER_TO_INT,
            { it >= 0 }),
        data.optJSONObject("paddings"),
    )

    override fun serialize(context: ParsingContext, value: CloudBackgroundValue): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "corner_radius", value.cornerRadius)
        JsonPropertyParser.write(context, json, "paddings", value.paddings)
        JsonPropertyParser.write(context, json, "type", "cloud")
        return json
    }
}
