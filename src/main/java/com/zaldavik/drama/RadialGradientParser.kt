package com.zaldavik.drama

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes a radial gradient ([RadialGradient]): centre_x, center_y, colors and radius. */
class RadialGradientParser(private val component: ParserComponent) :
    Serializer<JSONObject, RadialGradient>, Deserializer<JSONObject, RadialGradient> {

    override fun deserialize(context: ParsingContext, data: JSONObject): RadialGradient = resolveTemplate(context, null, data)

    /** Reads [data] where [template] gives the values that [data] leaves out. */
    fun resolveTemplate(context: ParsingContext, template: RadialGradient?, data: JSONObject): RadialGradient = RadialGradient(
        JsonPropertyParser.readOptional(context, data, "center_x", component.positionConverter)
            ?: template?.centerX ?: defaultCenter,
        JsonPropertyParser.readOptional(context, data, "center_y", component.positionConverter)
            ?: template?.centerY ?: defaultCenter,
        JsonExpressionParser.readOptionalExpressionList(context, data, "colors", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT,
            GradientParser.COLORS_VALIDATOR) ?: template?.colors,
        JsonPropertyParser.readOptional(context, data, "radius", component.radiusParser)
            ?: template?.radius ?: defaultAlpha,
    )

    override fun serialize(context: ParsingContext, value: RadialGradient): JSONObject = serializeTemplate(context, value)

    fun serializeTemplate(context: ParsingContext, value: RadialGradient): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "center_x", value.centerX, component.positionConverter)
        JsonPropertyParser.write(context, json, "center_y", value.centerY, component.positionConverter)
        JsonExpressionParser.writeExpressionList(context, json, "colors", value.colors, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "radius", value.radius, component.radiusParser)
        JsonPropertyParser.write(context, json, "type", "radial_gradient")
        return json
    }
}
