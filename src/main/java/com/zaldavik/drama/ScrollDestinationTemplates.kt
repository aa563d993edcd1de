package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

// The scroll destination templates' kinds that RangeSerializer reads and writes and no file declares, and the
// serializers of the "index" and "start" templates.

/** The "index" kind of a scroll destination's template. */
class IndexRange(@JvmField val template: IntValueTemplate) : AbstractValueHolder()

/** The "end" kind of a scroll destination's template. */
class EndRange(@JvmField val value: EndTypeJson) : AbstractValueHolder()

/** Reads and writes the template of the scroll destination "index" ([IntValueTemplate]), as [OffsetTemplateSerializer] the offset's. */
class Factory13 : Serializer<JSONObject, IntValueTemplate>, TemplateDeserializer<JSONObject, IntValueTemplate> {
    fun fromJson(context: ParsingContext, parent: IntValueTemplate?, data: JSONObject): IntValueTemplate =
        IntValueTemplate(JsonFieldParser.readFieldWithExpression(context.restrictPropertyOverride(), data, "value",
            TYPE_HELPER_INT, context.allowPropertyOverride, parent?.value, NUMBER_TO_INT))

    fun toJson(context: ParsingContext, value: IntValueTemplate): JSONObject {
        val json = BuilderFinisher.createJsonObject(context, "type", "index")
        JsonFieldParser.writeExpressionField(context, json, "value", value.value)
        return json
    }

    override fun deserialize(context: ParsingContext, parent: IntValueTemplate?, data: JSONObject): IntValueTemplate =
        fromJson(context, parent, data)

    override fun serialize(context: ParsingContext, value: IntValueTemplate): JSONObject = toJson(context, value)
}

/** Reads and writes the template of the scroll destination "start" ([NodeTarget]): it has no properties besides its type. */
class StartSerializer : Serializer<JSONObject, NodeTarget>, TemplateDeserializer<JSONObject, NodeTarget> {
    override fun serialize(context: ParsingContext, value: NodeTarget): JSONObject =
        BuilderFinisher.createJsonObject(context, "type", "start")

    override fun deserialize(context: ParsingContext, parent: NodeTarget?, data: JSONObject): NodeTarget = NodeTarget()
}
