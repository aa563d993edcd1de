/*
 * Converts background JSON to and from HashedJsonEntity values by dispatching on the "type"
 * property. Reading sends "gradient" and "radial_gradient" to their parsers from the registry and
 * wraps the results in ConcreteEntityA or ConcreteEntityB. Any other type name is looked up as a
 * template in the parsing context and resolved through the text-gradient template resolver.
 * Writing handles only the two wrapper kinds, handing their content back to the matching parser.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class BackgroundSerializer(
    val registry : ParserComponent
) : Serializer<JSONObject, HashedJsonEntity>, Deserializer<JSONObject, HashedJsonEntity> {
    override fun deserialize(context: ParsingContext, input: JSONObject) : HashedJsonEntity {
        val _type_name: String = JsonPropertyParser.readString(context, input, "type")
        return when (_type_name) {
            "gradient" -> {
                val _gradient = registry.gradientParser.value.parse(context, input)
                ConcreteEntityA(_gradient)
            }
            "radial_gradient" -> {
                val _radialGradient = registry.radialGradientParser.value.deserialize(context, input)
                ConcreteEntityB(_radialGradient)
            }
            else -> {
                // An unrecognised type name must name a registered template: getOrThrow fails
                // otherwise, and a found template that is not a BaseValue raises a type mismatch
                // on "type".
                val _found = context.templates.getOrThrow(
                    _type_name,
                    input,
                )
                val _template = _found as? BaseValue
                    ?: throw typeMismatch(
                        input,
                        "type",
                        _type_name,
                    )
                registry.textGradientTemplateResolver.value.resolveTemplate(context, _template, input)
            }
        }
    }

    override fun serialize(
        context: ParsingContext,
        input: HashedJsonEntity
    ) : JSONObject {
        // Only ConcreteEntityA and ConcreteEntityB can be written; any other entity throws.
        return when (input) {
            is ConcreteEntityA -> {
                registry.gradientParser.value.serialize(
                    context,
                    input.content,
                )
            }
            is ConcreteEntityB -> {
                registry.radialGradientParser.value.serialize(
                    context,
                    input.content,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
