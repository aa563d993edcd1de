/*
 * Converts between JSON objects and the two BaseJsonTemplate kinds, slide and overlap, by handing
 * each to its lazily held parser in components. Deserializing reads the type field, lets a
 * registered template named by it override that type and act as the parent template, and wraps the
 * parser's output back into the matching template class.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class SlideOverlapTransitionSerializer(@JvmField val components: ParserComponent) :
    Serializer<JSONObject, BaseJsonTemplate>,
    Deserializer<JSONObject, BaseJsonTemplate> {

    override fun serialize(context: ParsingContext, value: BaseJsonTemplate): JSONObject {
        return serializeTransition(context, value)
    }

    fun serializeTransition(context: ParsingContext, template: BaseJsonTemplate): JSONObject {
        // The when needs no else, so these two cases cover every BaseJsonTemplate.
        return when(template) {
            is SlideTransitionTemplate -> {
                components.slideParser.value.writeTemplate(context, template.transition)
            }
            is ValueWrapper -> {
                components.overlapParser.value.serialize(context, template.delegate)
            }
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): BaseJsonTemplate {
        var type = JsonPropertyParser.readString(context, data, "type")
        val template = context.templates.get(type) as? BaseJsonTemplate
        // A registered template decides the type on its own
        if (template != null) {
            type = when (template) {
                is SlideTransitionTemplate -> "slide"
                is ValueWrapper -> "overlap"
            }
        }
        return when (type) {
            "slide" -> {
                val parser = components.slideParser.value
                // After the override, a template found in this branch can only be a
                // SlideTransitionTemplate, so the cast holds; with no template the parser reads
                // data without a parent.
                val inner = when (template) {
                    null -> null
                    is SlideTransitionTemplate -> template.transition
                    is ValueWrapper -> template.delegate
                }
                SlideTransitionTemplate(parser.readTemplate(context, inner as TransitionTemplate4?, data))
            }
            "overlap" -> {
                val parser = components.overlapParser.value
                val inner = when (template) {
                    null -> null
                    is SlideTransitionTemplate -> template.transition
                    is ValueWrapper -> template.delegate
                }
                ValueWrapper(parser.deserialize(context, inner as OverlapTransitionData?, data))
            }
            else -> throw typeMismatch(data, "type", type)
        }
    }

}
