package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class BackgroundSerializer(
    val registry : ParserComponent
) : Serializer<JSONObject, BackgroundValue>, Deserializer<JSONObject, BackgroundValue> {
    override fun deserialize(context: ParsingContext, input: JSONObject) : BackgroundValue {
        val _type_name: String = JsonPropertyParser.readString(context, input, "type")
        return when (_type_name) {
            "gradient" -> {
                val _gradient = registry.gradientParser.value.parse(context, input)
                GradientShape(_gradient)
            }
            "radial_gradient" -> {
                val _radialGradient = registry.radialGradientParser.value.deserialize(context, input)
                RadialGradientShape(_radialGradient)
            }
            else -> {
                val _found = context.templates.getOrThrow(
                    _type_name,
                    input,
                )
                val _template = _found as? BackgroundShape
                    ?: throw typeMismatch(
                        input,
                        "type",
                        _type_name,
                    )
                registry.backgroundTemplateResolver.value.resolveTemplate(context, _template, input)
            }
        }
    }

    override fun serialize(
        context: ParsingContext,
        input: BackgroundValue
    ) : JSONObject {
        return when (input) {
            is GradientShape -> {
                registry.gradientParser.value.serialize(
                    context,
                    input.value,
                )
            }
            is RadialGradientShape -> {
                registry.radialGradientParser.value.serialize(
                    context,
                    input.value,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
