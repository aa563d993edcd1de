package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes a background ([DivVariant]) by its "type": gradient, radial_gradient, image, solid or
 * nine_patch_image.
 */
class DivVariantSerializer(private val component: ParserComponent) : Serializer<JSONObject, DivVariant>, Deserializer<JSONObject, DivVariant> {
    override fun deserialize(context: ParsingContext, data: JSONObject): DivVariant =
        when (val type = JsonPropertyParser.readString(context, data, "type")) {
            "gradient" -> DelegatingWrapper(component.gradientParser.value.parse(context, data))
            "radial_gradient" -> GradientWrapper(component.radialGradientParser.value.deserialize(context, data))
            "image" -> ObjectWrapper(component.zZZz2.value.deserialize(context, data))
            "solid" -> ContainerWrapper(SolidColorSerializer.fromJson(context, data))
            "nine_patch_image" -> LayoutWrapper(component.ninePatchParser.value.deserialize(context, data))
            else -> throw typeMismatch(data, "type", type)
        }

    override fun serialize(context: ParsingContext, value: DivVariant): JSONObject = when (value) {
        is DelegatingWrapper -> component.gradientParser.value.serialize(context, value.delegate)
        is GradientWrapper -> component.radialGradientParser.value.serialize(context, value.value)
        is ObjectWrapper -> component.zZZz2.value.serialize(context, value.content)
        is ContainerWrapper -> SolidColorSerializer.toJson(context, value.value)
        is LayoutWrapper -> component.ninePatchParser.value.serialize(context, value.value)
        else -> throw NoWhenBranchMatchedException()
    }
}
