package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Writes a tooltip ([DivItemTemplate]): its animations, content, duration, id, mode, offset, position and tap-outside actions. */
class DivItemTemplateSerializer(private val component: ParserComponent) : Serializer<JSONObject, DivItemTemplate> {
    override fun serialize(context: ParsingContext, value: DivItemTemplate): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "animation_in", value.startAction?.writeToJSON())
        JsonPropertyParser.write(context, json, "animation_out", value.endAction?.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "background_accessibility_description", value.labelExpression)
        JsonExpressionParser.writeExpression(context, json, "close_by_tap_outside", value.enabledExpression)
        JsonPropertyParser.write(context, json, "div", value.layoutParams.contentJson())
        JsonExpressionParser.writeExpression(context, json, "duration", value.durationExpression)
        JsonPropertyParser.write(context, json, "id", value.logId)
        JsonPropertyParser.write(context, json, "mode", value.valueVariant, component.z225z)
        JsonPropertyParser.write(context, json, "offset", value.extraInfo?.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "position", value.rawExpression)
        JsonPropertyParser.writeList(context, json, "tap_outside_actions", value.itemList, component.actionParser)
        return json
    }
}
