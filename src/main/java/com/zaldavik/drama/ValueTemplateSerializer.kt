/*
 * Converts JSON to and from two template value kinds: ContentWrapper for type "fixed" and
 * DivValueHolder for type "relative". deserialize reads the type field and lets a matching
 * template from the parsing context override it. It then builds the value with the parser for that
 * kind and passes the template's content as the parent, so fields missing from the data can come
 * from it. serialize dispatches on the value's class to the same parsers held in dependencies.
 */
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
) : Serializer<JSONObject, TemplateSerializableBase>, Deserializer<JSONObject, TemplateSerializableBase> {

    override fun deserialize(context: ParsingContext, data: JSONObject): TemplateSerializableBase {
        var type = JsonPropertyParser.readString(context, data, "type")
        val template = context.templates[type] as? TemplateSerializableBase

        // A known template decides the type over the one read from the data.
        if (template != null) {
            // A template of any other class leaves the type read from the data unchanged.
            type = when (template) {
                is ContentWrapper -> "fixed"
                is DivValueHolder -> "relative"
                else -> type
            }
        }

        val vt = when (type) {
            "fixed" -> {
                val fixedParser = dependencies.fixedSizeParser.value
                // Without a template, or with a template of another class, there is no parent. The
                // result is cast to UnitValueTemplate.
                val parent = when (template) {
                    null -> null
                    is ContentWrapper -> template.content
                    is DivValueHolder -> template.content
                    else -> null
                } as UnitValueTemplate?
                ContentWrapper(fixedParser.parse(context, parent, data))
            }
            "relative" -> {
                dependencies.relativeOffsetParser.value
                val parent = when (template) {
                    null -> null
                    is ContentWrapper -> template.content
                    is DivValueHolder -> template.content
                    else -> null
                } as SerializableTemplate3?
                val allowPropertyOverride = context.allowPropertyOverride
                // Reads "value", possibly as an expression, and checks it with
                // RelativeValueValidator. If the value is absent it falls back to the parent's
                // templateField. The read runs under a restricted context but passes the context's
                // original override flag.
                val value = JsonFieldParser.readFieldWithExpression(
                    context.restrictPropertyOverride(),
                    data,
                    "value",
                    RelativeValueValidator.validator,
                    allowPropertyOverride,
                    parent?.templateField,
                    RadialGradientPosition.farthestCornerValue,
                )
                DivValueHolder(SerializableTemplate3(value))
            }
            else -> throw typeMismatch(data, "type", type)
        }

        return vt
    }

    override fun serialize(context: ParsingContext, vt: TemplateSerializableBase): JSONObject = serializeValue(context, vt)

    fun serializeValue(context: ParsingContext, vt: TemplateSerializableBase): JSONObject {
        // Each kind is written by the same parser that deserialize uses for it, and any other
        // subclass throws.
        return when (vt) {
            is ContentWrapper -> dependencies.fixedSizeParser.value
                .serialize(context, vt.content)
            is DivValueHolder -> dependencies.relativeOffsetParser.value
                .serialize(context, vt.content)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
