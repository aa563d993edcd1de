/*
 * Converts between JSON and Drawable2 values: deserialize reads the "type" string and either
 * parses a shape drawable directly or resolves a named template from the parsing context against
 * the same data, while serialize hands the value back to the drawable parser.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class DrawableSerializer(val component: ParserComponent) :
    Serializer<JSONObject, Drawable2>, Deserializer<JSONObject, Drawable2> {

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): Drawable2 {
        // The "type" value alone decides which branch below runs.
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "shape_drawable" -> Drawable2.ResolvedItem(component.drawableParser.value.parse(context, data))
            else -> {
                // Any other type name is treated as a template id; a template that exists but is
                // not a TemplateSerializer8 ends in a type-mismatch error naming the "type" field.
                val template = context.templates.getOrThrow(type, data) as? TemplateSerializer8
                    ?: throw typeMismatch(data, "type", type)
                val resolver = component.itemTemplateResolver.value
                Drawable2.ResolvedItem(
                    resolver.components.shapeDrawableTemplateResolver.value.resolve(context, template.template, data)
                )
            }
        }
    }

    /**
     * The when has no else, so ResolvedItem is the only Drawable2 case, and template results
     * serialize through drawableParser like directly parsed ones.
     */
    override fun serialize(context: ParsingContext, value: Drawable2): JSONObject = when (value) {
        is Drawable2.ResolvedItem -> component.drawableParser.value.serialize(context, value.value)
    }
}
