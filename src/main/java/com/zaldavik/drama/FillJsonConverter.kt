/*
 * Converts stroke shapes between JSON and StrokeShape values. Reading dispatches on the "type"
 * string: "solid" and "dashed" build a new shape with default values, and any other name is looked
 * up as a template in the parsing context. That template must be a SerializableTemplate6, and it
 * is turned into a shape by the component's template resolver. Writing emits only the "type"
 * discriminator, so {"type":"dashed"} becomes DashedShape(DashedValue()) and is written back as
 * the same one-key object.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class FillJsonConverter(val component: ParserComponent) : Serializer<JSONObject, StrokeShape>, Deserializer<JSONObject, StrokeShape> {

    override fun deserialize(context: ParsingContext, data: JSONObject): StrokeShape {
        val json = data
        val type = JsonPropertyParser.readString(context, json, "type")
        return if (type == "solid") {
            component.solidShapeParser.value
            SolidShape(SolidValue())
        } else if (type == "dashed") {
            component.dashedShapeParser.value
            DashedShape(DashedValue())
        } else {
            // getOrThrow fails when no template is registered under this name; a template of
            // another class fails next with a type mismatch reported on "type".
            val template = context.templates.getOrThrow(type, json)
            val serializableTemplate = template as? SerializableTemplate6 ?: throw typeMismatch(json, "type", type)
            component.templateShapeResolver.value.resolve(serializableTemplate)
        }
    }

    override fun serialize(context: ParsingContext, value: StrokeShape): JSONObject {
        return serializeShape(context, value)
    }

    fun serializeShape(context: ParsingContext, shape: StrokeShape): JSONObject {
        // The when has no else branch, so it compiles only because SolidShape and DashedShape
        // together cover every StrokeShape; a new subtype must get its own branch here.
        return when (shape) {
            is SolidShape -> {
                component.solidShapeParser.value
                shape.template
                val json = JSONObject()
                JsonPropertyParser.write(context, json, "type", "solid")
                json
            }
            is DashedShape -> {
                component.dashedShapeParser.value
                shape.template
                val json = JSONObject()
                JsonPropertyParser.write(context, json, "type", "dashed")
                json
            }
        }
    }
}
