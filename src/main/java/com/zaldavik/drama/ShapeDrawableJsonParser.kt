/*
 * Converts shape-drawable templates to and from JSON by delegating to the component's shape
 * drawable parser, wrapping each parsed result in TemplateSerializer8. Deserializing first decides
 * which base template, if any, the JSON extends.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

@Suppress("DEPRECATION")
class ShapeDrawableJsonParser(@JvmField val component: ParserComponent) :
    Serializer<JSONObject, TemplateSerializer8>, Deserializer<JSONObject, TemplateSerializer8> {
    override fun serialize(context: ParsingContext, value: TemplateSerializer8): JSONObject {
        val json = component.shapeDrawableParser.value.serialize(context, value.template)
        return json
    }

    override fun deserialize(context: ParsingContext, json: JSONObject): TemplateSerializer8 {
        var type = JsonPropertyParser.readString(context, json, "type")
        // The safe cast yields null when the type names nothing or a template of another class, so
        // the type then has to be "shape_drawable" literally; for example, a registered "my_shape"
        // of this class passes, while an unregistered "circle" throws.
        val parent = context.templates[type] as? TemplateSerializer8
        // A registered template already fixes the type
        if (parent != null) type = "shape_drawable"

        if (type != "shape_drawable") throw typeMismatch(json, "type", type)

        // Null when no matching template was registered, so parsing then starts with no base.
        val rawTemplate: ShapeDrawableBase? = parent?.template

        val result = component.shapeDrawableParser.value.parse(context, rawTemplate, json)

        val template = TemplateSerializer8(result)
        return template
    }

}
