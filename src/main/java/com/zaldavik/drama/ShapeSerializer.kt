/*
 * Converts shapes between JSON and DivEntity. deserialize picks a parser from the "type" string,
 * wrapping rounded-rectangle results in SizeWrapper and circle results in ReferenceVariant.
 * serializeShape unwraps the same two wrappers and writes each with its matching parser. The
 * parsers come lazily from the provided ParserComponent.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import kotlin.NoWhenBranchMatchedException

import org.json.JSONObject

internal class ShapeSerializer(val providers: ParserComponent) : Serializer<JSONObject, DivEntity>, Deserializer<JSONObject, DivEntity> {

    override fun serialize(context: ParsingContext, value: DivEntity): JSONObject {
        return serializeShape(context, value)
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): DivEntity {
        // The type string alone decides which parser reads the remaining data.
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "rounded_rectangle" -> {
                val adapter = providers.roundedRectangleParser.value
                SizeWrapper(adapter.parse(context, data))
            }
            "circle" -> {
                val strategy = providers.circleParser.value
                ReferenceVariant(strategy.parse(context, data))
            }
            else -> {
                // unknown types are resolved through a registered template
                val template = context.templates.getOrThrow(type, data) as? BaseTemplate
                    ?: throw typeMismatch(data, "type", type)
                providers.shapeTemplateResolver.value.resolveTemplate(context, template, data)
            }
        }
    }

    fun serializeShape(context: ParsingContext, model: DivEntity): JSONObject {
        // Only the two wrapper kinds are handled, and any other DivEntity throws
        // NoWhenBranchMatchedException.
        return when(model) {
            is ReferenceVariant -> {
                val adapter = providers.circleParser.value
                adapter.write(context, model.value)
            }
            is SizeWrapper -> {
                val adapter = providers.roundedRectangleParser.value
                adapter.write(context, model.value)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
