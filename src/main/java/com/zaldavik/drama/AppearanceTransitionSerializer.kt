package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import org.json.JSONObject

/**
 * The items of an appearance transition set ([SetSerializer]): templates of a set ([DelegateWrapper]) or a slide
 * ([TransitionHolder]), read by their "type"; a [ValueHolder7]'s template is written by its own writer.
 */
class AppearanceTransitionSerializer(private val component: ParserComponent) :
    Serializer<JSONObject, BaseValueHolder>,
    TemplateDeserializer<JSONObject, BaseValueHolder> {

    override fun serialize(context: ParsingContext, value: BaseValueHolder): JSONObject = when (value) {
        is DelegateWrapper -> SetSerializer(component).serializeSet(context, value.value)
        is TransitionHolder -> component.slideParser.value.writeTemplate(context, value.template)
        is ValueHolder7 -> component.zZ2Zz.value.serialize(context, value.value)
        else -> throw IllegalArgumentException("Unknown appearance transition template $value")
    }

    override fun deserialize(context: ParsingContext, parent: BaseValueHolder?, data: JSONObject): BaseValueHolder {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "set" -> DelegateWrapper(SetSerializer(component).deserializeSet(context, (parent as? DelegateWrapper)?.value, data))
            "slide" -> TransitionHolder(component.slideParser.value.readTemplate(context, (parent as? TransitionHolder)?.template, data))
            else -> throw typeMismatch(data, "type", type)
        }
    }
}
