/*
 * Converts between JSON and TransitionChange values: deserialize uses the "type" field to pick the
 * set parser, the change-bounds parser or a template resolved through entityResolver, and
 * serialize maps each concrete result back through the matching parser.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class TransitionSerializer(val component: ParserComponent) :
    Serializer<JSONObject, TransitionChange>, Deserializer<JSONObject, TransitionChange> {

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): TransitionChange {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "set" -> ListEntityResult(component.setTransitionParser.value.parse(context, data))
            "change_bounds" -> ChangeBoundsTransition(component.changeBoundsParser.value.parse(context, data))
            else -> {
                // Unknown types are looked up as templates; one that is not an EntityTemplateBase
                // ends in a type-mismatch error on "type".
                val template = context.templates.getOrThrow(type, data) as? EntityTemplateBase
                    ?: throw typeMismatch(data, "type", type)
                component.entityResolver.value.resolveEntity(context, template, data)
            }
        }
    }

    /**
     * serialize only forwards to serializeTransition, which can also be called directly.
     */
    override fun serialize(context: ParsingContext, value: TransitionChange): JSONObject = serializeTransition(context, value)

    /**
     * With no else branch, every TransitionChange, template results included, must be one of these
     * two classes; "set" results go to setTransitionParser and "change_bounds" results to
     * changeBoundsParser.
     */
    fun serializeTransition(context: ParsingContext, value: TransitionChange): JSONObject = when (value) {
        is ChangeBoundsTransition -> component.changeBoundsParser.value.serialize(context, value.value)
        is ListEntityResult -> component.setTransitionParser.value.serialize(context, value.value)
    }
}
