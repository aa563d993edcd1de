/*
 * Converts a two-variant BaseValue to and from JSON by handing each variant to a lazily obtained
 * parser from the components. Serializing picks the parser by the value's runtime class.
 * Deserializing reads the "type" field and lets a matching registered template override it. It
 * then resolves the source against that template.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class BackgroundJsonConverter(val components: ParserComponent) : Serializer<JSONObject, BaseValue>, Deserializer<JSONObject, BaseValue> {

    override fun serialize(context: ParsingContext, value: BaseValue): JSONObject {
        return serializeValue(context, value)
    }

    /**
     * Only WrappedGradientHolder and TargetWrapper are handled; any other BaseValue throws.
     */
    fun serializeValue(context: ParsingContext, value: BaseValue): JSONObject {
        return when (value) {
            is WrappedGradientHolder -> components.gradientParser.value.serializeTemplate(context, value.value)
            is TargetWrapper -> components.radialGradientParser.value.serializeTemplate(context, value.target)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun deserialize(context: ParsingContext, source: JSONObject): BaseValue {
        val type = JsonPropertyParser.readString(context, source, "type")
        // A template registered under the type name decides the variant. For example, a type
        // "myGrad" whose template is a WrappedGradientHolder resolves as "gradient". With no
        // template, the type itself must be "gradient" or "radial_gradient".
        val template = context.templates.get(type) as? BaseValue
        val entityTemplate = when (template) {
            is WrappedGradientHolder -> "gradient"
            is TargetWrapper -> "radial_gradient"
            else -> type
        }
        return when (entityTemplate) {
            "gradient" -> WrappedGradientHolder(
                components.gradientParser.value.resolveTemplate(
                    context,
                    (template as WrappedGradientHolder?)?.value,
                    source
                )
            )
            "radial_gradient" -> TargetWrapper(
                components.radialGradientParser.value.resolveTemplate(
                    context,
                    (template as TargetWrapper?)?.target,
                    source
                )
            )
            else -> throw typeMismatch(source, "type", type)
        }
    }
}
