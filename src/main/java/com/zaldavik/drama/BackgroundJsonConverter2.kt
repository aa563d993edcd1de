/*
 * Converts between JSON objects and Background values in both directions. Deserialization reads
 * the "type" property and branches on it: "solid" and "cloud" go to their parsers, and any other
 * name is treated as a template id whose template is resolved through the component's background
 * template resolver. Serialization switches on the Background subtype and delegates to the
 * matching parser.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class BackgroundJsonConverter2(val component: ParserComponent): Serializer<JSONObject, Background>, Deserializer<JSONObject, Background> {

    override fun deserialize(context: ParsingContext, data: JSONObject): Background {
        return when (val readString = JsonPropertyParser.readString(context, data, "type")) {
            "solid" -> {
                component.solidBackgroundParser.value

                SolidBackground(SolidBackgroundParser.deserialize(context, data))
            }
            "cloud" -> {
                val converter2 = component.cloudBackgroundParser.value
                CloudBackground(converter2.deserialize(context, data))
            }
            else -> {
                // Any type other than "solid" or "cloud" is looked up by that name in the
                // context's templates.
                val template = context.templates.getOrThrow(readString, data)

                // Only a ShapeEntity template is accepted; any other template ends in a type
                // mismatch on the "type" field, reported with the unmatched name.
                when (val it2 = if (template is ShapeEntity) template else null) {
                    null -> throw typeMismatch(data, "type", readString)
                    else -> {
                        val templateResolver: DivTemplateResolver =
                            component.backgroundTemplateResolver.value

                        // The resolver's result is cast to Background, so a resolver that returns
                        // some other type throws ClassCastException here.
                        templateResolver.resolve(context, it2, data) as Background
                    }
                }
            }
        }
    }

    /**
     * Serialization is passed unchanged to serializeBackground, which callers can also use
     * directly.
     */
    override fun serialize(context: ParsingContext, value: Background): JSONObject {
        return serializeBackground(context, value)
    }

    fun serializeBackground(context: ParsingContext, backgroundDynamics: Background): JSONObject {
        return when (backgroundDynamics) {
            is SolidBackground -> {
                val color = backgroundDynamics.value

                component.solidBackgroundParser.value
                SolidBackgroundParser.serialize(context, color)
            }

            is CloudBackground -> {
                component.cloudBackgroundParser.value.serialize(context, backgroundDynamics.value)
            }

            else -> {
                // Background subtypes other than SolidBackground and CloudBackground cannot be
                // serialized and throw here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
