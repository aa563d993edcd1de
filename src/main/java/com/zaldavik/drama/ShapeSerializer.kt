package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import kotlin.NoWhenBranchMatchedException

import org.json.JSONObject

class ShapeSerializer(val providers: ParserComponent) : Serializer<JSONObject, Shape>, Deserializer<JSONObject, Shape> {

    override fun serialize(context: ParsingContext, value: Shape): JSONObject {
        return serializeShape(context, value)
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): Shape {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "rounded_rectangle" -> {
                val adapter = providers.roundedRectangleParser.value
                Shape.RoundedRectangle(adapter.parse(context, data))
            }
            "circle" -> {
                val strategy = providers.circleParser.value
                Shape.Circle(strategy.parse(context, data))
            }
            else -> {
                // unknown types are resolved through a registered template
                val template = context.templates.getOrThrow(type, data) as? ShapeTemplate
                    ?: throw typeMismatch(data, "type", type)
                providers.shapeTemplateResolver.value.resolve(context, template, data)
            }
        }
    }

    fun serializeShape(context: ParsingContext, model: Shape): JSONObject {
        return when(model) {
            is Shape.Circle -> {
                val adapter = providers.circleParser.value
                adapter.write(context, model.value)
            }
            is Shape.RoundedRectangle -> {
                val adapter = providers.roundedRectangleParser.value
                adapter.write(context, model.value)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
