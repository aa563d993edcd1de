/*
 * Converts between JSON and DimensionTemplate, which is either a FixedSizeTemplate or a
 * RelativeSizeTemplate. Reading picks the kind from the "type" field and then parses the fields
 * for that kind. Writing dispatches on the subtype. Both directions use the lazily created parsers
 * held in ParserComponent.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

class DimensionConverter(val parsers: ParserComponent) : Serializer<JSONObject, DimensionTemplate>, Deserializer<JSONObject, DimensionTemplate> {

    override fun deserialize(context: ParsingContext, data: JSONObject): DimensionTemplate {
        val typeName = JsonPropertyParser.readString(context, data, "type")
        // A template registered under this type name sets the kind ahead of the raw string. It
        // also supplies the parent value that the parsers below fall back on.
        val tmp = (context.templates.get(typeName) as? DimensionTemplate)
        val type = when (tmp) {
            is FixedSizeTemplate -> "fixed"
            is RelativeSizeTemplate -> "relative"
            // With no registered template the raw string is used as is, so an unrecognised type
            // ends in typeMismatch.
            null -> typeName
        }

        when (type) {
            "fixed" -> return FixedSizeTemplate(parsers.fixedSizeParser.value.parse(context, (tmp as? FixedSizeTemplate)?.value, data))
            "relative" -> {
                // Initializes the relative value parser before reading the field
                parsers.relativeValueParser.value
                // The "value" field may be a literal or an expression, and numbers are converted
                // to double. It is read with the context returned by restrictPropertyOverride().
                return RelativeSizeTemplate(RelativeSizeValue(JsonFieldParser.readFieldWithExpression(
                    context.restrictPropertyOverride(),
                    data,
                    "value",
                    TYPE_HELPER_DOUBLE,
                    context.allowPropertyOverride,
                    (tmp as? RelativeSizeTemplate)?.value?.value,
                    NUMBER_TO_DOUBLE
                )))
            }
            else -> throw typeMismatch(data, "type", type)
        }
    }
    override fun serialize(context: ParsingContext, value: DimensionTemplate): JSONObject = serializeTemplate(context, value)

    /**
     * The when covers exactly the two subtypes and has no else branch, so a new DimensionTemplate
     * subtype needs a branch here and in deserialize.
     */
    fun serializeTemplate(context: ParsingContext, value: DimensionTemplate) = when (value) {
        is FixedSizeTemplate -> parsers.fixedSizeParser.value.serialize(context, value.value)
        is RelativeSizeTemplate -> parsers.relativeValueParser.value.writeRelativeJson(context, value.value)
    }
}
