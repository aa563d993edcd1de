/*
 * Converts between JSON objects and SerializableTemplate2 values, which are either text or URL
 * templates, dispatching on the "type" field or on a parent template looked up under that name.
 * Deserializing reads the "value" field as a string or a URI expression, falling back to the
 * parent's field when there is one. Serializing hands the work to the element or URL parser held
 * by the ParserComponent, chosen by the value's subtype.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.restrictPropertyOverride

import org.json.JSONException
import org.json.JSONObject

class TextOrUrlSerializer(
    private val templates: ParserComponent
) : Serializer<JSONObject, SerializableTemplate2>, Deserializer<JSONObject, SerializableTemplate2> {

    override fun serialize(context: ParsingContext, value: SerializableTemplate2): JSONObject = serializeValue(context, value)

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): SerializableTemplate2 {
        // The "type" string serves both as the discriminator and as the name of a possible parent
        // template.
        var type = JsonPropertyParser.readString(context, data, "type")
        val parent = context.templates.get(type) as? SerializableTemplate2
        // A named template decides the type of the value
        if (parent != null) {
            type = when (parent) {
                is ElementHolder -> "text"
                is ProxyHolder -> "url"
            }
        }

        // The parent's inner template supplies the fallback field for the read below; with no
        // parent there is none.
        val parentValue = when (parent) {
            is ElementHolder -> parent.template
            is ProxyHolder -> parent.delegate
            null -> null
        }

        if (type == "text") {
            templates.elementParser.value
            val delegate = parentValue as ElementTemplateSerializer?
            val allowPropertyOverride = context.allowPropertyOverride
            // The override flag comes from the original context, while the field is parsed with
            // the restricted one.
            val field = JsonFieldParser.readFieldWithExpression(
                context.restrictPropertyOverride(),
                data,
                "value",
                TYPE_HELPER_STRING,
                allowPropertyOverride,
                delegate?.template
            )
            return ElementHolder(ElementTemplateSerializer(field))
        }

        if (type != "url") {
            // Any type other than text or url fails with a type mismatch on the "type" key.
            throw typeMismatch(data, "type", type)
        }

        templates.urlParser.value
        val listener = parentValue as TemplateWriter?
        val allowPropertyOverride = context.allowPropertyOverride
        val field = JsonFieldParser.readFieldWithExpression(
            context.restrictPropertyOverride(),
            data,
            "value",
            TYPE_HELPER_URI,
            allowPropertyOverride,
            listener?.field,
            ANY_TO_URI
        )
        return ProxyHolder(TemplateWriter(field))
    }

    /**
     * The when lists both holder subtypes with no else branch; the casts expect each parser lazy
     * to hold the matching serializer type.
     */
    fun serializeValue(context: ParsingContext, value: SerializableTemplate2): JSONObject = when (value) {
        is ElementHolder -> {
            val item = templates.elementParser.value as ElementTemplateParser
            item.serialize(context, value.template) as JSONObject
        }
        is ProxyHolder -> {
            val wrapper = templates.urlParser.value as UrlValueSerializer
            wrapper.serialize(context, value.delegate) as JSONObject
        }
    }
}
