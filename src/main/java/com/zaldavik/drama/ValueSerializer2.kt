/*
 * Converts ValueItem values to and from JSON. Serializing picks a writer by subtype. Deserializing
 * reads the "type" string and either builds a text or URL item directly or hands any other type to
 * a template registered in the parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class ValueSerializer2(
    @JvmField val component: ParserComponent
) : Serializer<JSONObject, ValueItem>, Deserializer<JSONObject, ValueItem> {

    override fun serialize(context: ParsingContext, value: ValueItem): JSONObject {
        // The when has no else branch, so it compiles only while ParentWrapper and UrlValueItem
        // cover every ValueItem; a new subtype needs a branch here.
        return when (value) {
            is ParentWrapper -> TextValueWriter.writeText(context, value.data)
            is UrlValueItem -> UrlTemplateSerializer.writeUrl(context, value.data)
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): ValueItem {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "text" -> {
                // initializes the lazy text value serializer
                component.textValueTemplate.value
                // For {"type":"text","value":"Hi"}, the "value" field is read as a string
                // expression, giving ParentWrapper(ExpressionValueB(...)) around "Hi".
                ParentWrapper(
                    ExpressionValueB(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_STRING))
                )
            }
            "url" -> {
                // initializes the lazy url value serializer
                component.urlTemplate.value
                // The raw "value" goes through ANY_TO_URI and is checked as a URI before being
                // wrapped.
                UrlValueItem(
                    ExpressionValue(JsonExpressionParser.readExpression(context, data, "value", TYPE_HELPER_URI, ANY_TO_URI))
                )
            }
            else -> {
                // Any other type name is looked up among the context's templates. If the result is
                // not a SerializableTemplate2, the error names the "type" field and its value.
                val template = context.templates.getOrThrow(type, data) as? SerializableTemplate2
                    ?: throw typeMismatch(data, "type", type)
                // The matched template and the raw JSON go to the value template parser, which
                // builds the item.
                component.valueTemplateParser.value.resolveTemplate(context, template, data)
            }
        }
    }
}
