package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

internal class ValueTemplateSerializer(
    val dependencies: ParserComponent,
) : Serializer<ValueTemplate, JSONObject>, Deserializer<JSONObject, ValueTemplate> {

    override fun deserialize(context: ParsingContext, data: JSONObject): ValueTemplate {
        var type = JsonPropertyParser.readString(context, data, "type")
        val template = context.templates[type] as? ValueTemplate

        // A known template decides the type over the one read from the data.
        if (template != null) {
            type = when (template) {
                is ContentWrapper -> "fixed"
                is DivValueHolder -> "relative"
            }
        }

        val vt = when (type) {
            "fixed" -> {
                val fixedParser = dependencies.fixedValueSerializer.value
                val parent = when (template) {
                    null -> null
                    is ContentWrapper -> template.content
                    is DivValueHolder -> template.content
                } as FixedValueTemplate?
                ContentWrapper(fixedParser.readField(context, parent, data))
            }
            "relative" -> {
                dependencies.relativeValueSerializer.value
                val parent = when (template) {
                    null -> null
                    is ContentWrapper -> template.content
                    is DivValueHolder -> template.content
                } as RelativeValueTemplate?
                val allowPropertyOverride = context.allowPropertyOverride
                val value = JsonFieldParser.readFieldWithExpression(
                    context.restrictPropertyOverride(),
                    data,
                    "value",
                    TypeHelpers.VALUE_TYPE_HELPER,
                    allowPropertyOverride,
                    parent?.value,
                    Converters.VALUE_CONVERTER,
                )
                DivValueHolder(RelativeValueTemplate(value))
            }
            else -> throw typeMismatch(data, "type", type)
        }

        return vt
    }

    override fun serialize(context: ParsingContext, vt: ValueTemplate): JSONObject = serializeValue(context, vt)

    fun serializeValue(context: ParsingContext, vt: ValueTemplate): JSONObject {
        return when (vt) {
            is ContentWrapper -> dependencies.fixedValueSerializer.value
                .serializeField(context, vt.content)
            is DivValueHolder -> dependencies.relativeValueSerializer.value
                .serializeField(context, vt.content)
        }
    }
}
