/*
 * Converts Filter values to and from div JSON objects, choosing the path by the "type" property.
 * Blur goes through the blur template parser, and rtl_mirror is written and read directly. On
 * reading, any other type name is looked up among the context's templates and parsed from a
 * FilterTemplate. The ParserComponent supplies its parsers through lazily held values.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

class FilterJsonConverter(
    val blurParser: ParserComponent
) : Serializer<JSONObject, Filter>, Deserializer<JSONObject, Filter> {

    override fun serialize(context: ParsingContext, value: Filter): JSONObject {
        return serializeFilter(context, value)
    }

    fun serializeFilter(context: ParsingContext, value: Filter): JSONObject {
        return when (value) {
            is BlurFilter -> {
                blurParser.blurTemplateParser.value.writeBlur(
                    context,
                    value
                )
            }
            is MirrorFilter -> {
                // The mirror parser is forced but not used: only the type key is written, so
                // nothing from the MirrorFilter's spec reaches the JSON here.
                blurParser.mirrorJsonParser.value
                val json = JSONObject()
                JsonPropertyParser.write(context, json, "type", "rtl_mirror")
                json
            }
            else -> {
                @Suppress("UNREACHABLE_CODE")
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): Filter {
        val json = data
        val typeName = JsonPropertyParser.readString(context, json, "type")
        return when {
            typeName == "blur" -> {
                blurParser.blurTemplateParser.value.readBlur(
                    context,
                    json
                )
            }

            typeName == "rtl_mirror" -> {
                blurParser.mirrorJsonParser.value
                // Every key other than "type" is ignored, and a fresh MirrorSpec is built.
                MirrorFilter(MirrorSpec())
            }

            else -> {
                // The template found for the type name must be a FilterTemplate. Any other class
                // makes typeMismatch on "type" be thrown, with the json and the type name.
                val template = context.templates.getOrThrow(typeName, json)
                blurParser.entityJsonParser.value.parse(
                    context,
                    (template as? FilterTemplate) ?: throw typeMismatch(
                        json,
                        "type",
                        typeName
                    ),
                    json
                )
            }
        }
    }
}
