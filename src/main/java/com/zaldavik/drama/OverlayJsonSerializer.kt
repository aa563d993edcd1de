/*
 * Converts between JSON objects and overlay templates, choosing a branch from a "type" string that
 * must end up as "non_modal" or "modal". Deserializing reads the type, but a template already
 * registered in the parsing context under that name takes precedence over the JSON value.
 * Serializing writes only the type key for the matching template class. Each branch reads a
 * component of the shared ParserComponent before it builds or writes.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONException
import org.json.JSONObject

class OverlayJsonSerializer(val components: ParserComponent): Serializer<JSONObject, SerializableTemplate>, Deserializer<JSONObject, SerializableTemplate> {

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, value: JSONObject): SerializableTemplate {
        val type = JsonPropertyParser.readString(context, value, "type")

        // A registered template decides the type instead of the JSON
        val existing = context.templates[type] as? SerializableTemplate
        // Example: if type "x" is registered as a NonModalOverlay, the result is "non_modal"; an
        // unregistered "modal" stays "modal".
        val currentType = when(existing){
            is NonModalOverlay -> "non_modal"
            is SourceHolder4 -> "modal"
            else -> type
        }

        return when(currentType){
            "non_modal" -> {
                // The component's value is read and discarded, and the template is built empty, so
                // no field other than "type" is parsed.
                components.nonModalSerializer.value
                NonModalOverlay(NonModalEntity())
            }

            "modal" -> {
                components.modalFactory.value
                SourceHolder4(ModalState())
            }
            else -> {
                // Any other string ends parsing with a type-mismatch error, including a name
                // registered to an unrelated template.
                throw typeMismatch(value, "type", currentType)
            }
        }
    }

    override fun serialize(context: ParsingContext, value: SerializableTemplate): JSONObject {
        return when(value){
            is NonModalOverlay -> {
                components.nonModalSerializer.value
                JSONObject().also { JsonPropertyParser.write(context, it, "type", "non_modal") }
            }

            is SourceHolder4 -> {
                components.modalFactory.value
                JSONObject().also { JsonPropertyParser.write(context, it, "type", "modal") }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
