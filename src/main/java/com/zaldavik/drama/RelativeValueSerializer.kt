package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** The type check of a relative radius ([RadialGradientPosition]). */
object RelativeValueValidator {
    @JvmField
    val validator: TypeHelper<Any> = TypeHelper.from(RadialGradientPosition.FARTHEST_CORNER) { it is RadialGradientPosition }
}

/** Writes a relative radius of a radial gradient (type "relative") and its template. */
object RelativeValueSerializer {
    @JvmStatic
    fun write(context: ParsingContext, value: CornerExpression): JSONObject {
        val json = JSONObject()
        @Suppress("UNCHECKED_CAST")
        JsonExpressionParser.writeExpression(context, json, "value", value.value as Expression<Any>) {
            RadialGradientPosition.nearestCornerValue(it)
        }
        JsonPropertyParser.write(context, json, "type", "relative")
        return json
    }

    @JvmStatic
    fun serialize(context: ParsingContext, template: SerializableTemplate3): JSONObject {
        val json = JSONObject()
        @Suppress("UNCHECKED_CAST")
        JsonFieldParser.writeExpressionField(context, json, "value", template.templateField as Field<Expression<Any>>) {
            RadialGradientPosition.nearestCornerValue(it)
        }
        JsonPropertyParser.write(context, json, "type", "relative")
        return json
    }
}

/** Reads and writes a fixed radius of a radial gradient (type "fixed": unit and value). */
class ResourceProvider2 {
    companion object {
        @JvmStatic
        fun read(context: ParsingContext, json: JSONObject): Alignment2 =
            builtInFixed.parse(context, json)

        @JvmStatic
        fun write(context: ParsingContext, value: Alignment2): JSONObject =
            builtInFixed.toJson(context, value)

        private val builtInFixed by lazy { FixedPositionSerializer() }
    }
}
