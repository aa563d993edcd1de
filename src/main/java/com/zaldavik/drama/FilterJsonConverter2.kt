/*
 * Converts filter templates to and from JSON, dispatching on the "type" field. serialize hands
 * blur to the provider's blur parser and writes rtl_mirror as its type alone. deserialize first
 * looks the type up in the context's templates; a match replaces the type with the template's own
 * kind and, for blur, supplies its value as the parent the new properties build on. Any type that
 * resolves to neither kind ends in typeMismatch.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class FilterJsonConverter2(val provider: ParserComponent) :
    Serializer<JSONObject, FilterTemplate>, Deserializer<JSONObject, FilterTemplate> {

    override fun serialize(context: ParsingContext, template: FilterTemplate): JSONObject = when (template) {
        is BlurTemplate -> (provider.blurParser.value).writeTemplate(context, template.value)
        is RtlMirrorTemplate -> {
            // The RTL mirror filter has no properties besides its type
            provider.rtlMirrorSerializer.value
            val jsonObject = JSONObject()
            JsonPropertyParser.write(context, jsonObject, "type", "rtl_mirror")
            jsonObject
        }
    }

    override fun deserialize(context: ParsingContext, jsonObject: JSONObject): FilterTemplate {
        // The type may be a built-in name or the key of a template registered in the context.
        var type = JsonPropertyParser.readString(context, jsonObject, "type")

        val templates = context.templates
        val prototype = templates.get(type) as? FilterTemplate
        if (prototype != null) {
            // For example, a type "myBlur" registered as a BlurTemplate becomes "blur", so it is
            // parsed as blur with that template's value as parent.
            type = when (prototype) {
                is BlurTemplate -> "blur"
                is RtlMirrorTemplate -> "rtl_mirror"
            }
        }

        when (type) {
            "blur" -> {
                val parser = (provider.blurParser.value)
                // Because the type was rewritten from the prototype's kind, only null or a
                // BlurTemplate prototype reaches this branch.
                val parentValue = when (prototype) {
                    null -> null
                    is BlurTemplate -> prototype.value
                    is RtlMirrorTemplate -> prototype.value
                }
                return BlurTemplate(parser.readTemplate(context, parentValue as BlurValue?, jsonObject))
            }
            "rtl_mirror" -> {
                // The RTL mirror filter has no properties to read
                provider.rtlMirrorSerializer.value
                return RtlMirrorTemplate(RtlMirrorValue())
            }
        }
        // Reached for any type that is neither built-in name nor a registered template, such as an
        // unknown key.
        throw typeMismatch(jsonObject, "type", type)
    }
}
