package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes how an element looks and acts when focused ([FocusData]): background, border, next_focus_ids, on_blur, on_focus. */
class FocusDataSerializer(private val component: ParserComponent) : Serializer<JSONObject, FocusData>, Deserializer<JSONObject, FocusData> {
    override fun deserialize(context: ParsingContext, data: JSONObject): FocusData = FocusData(
        JsonPropertyParser.readOptionalList(context, data, "background", component.Z22Z5),
        JsonPropertyParser.readOptional(context, data, "border", component.zZ252),
        data.optJSONObject("next_focus_ids")?.let { StyleSpec.read(context, it) },
        JsonPropertyParser.readOptionalList(context, data, "on_blur", component.actionParser),
        JsonPropertyParser.readOptionalList(context, data, "on_focus", component.actionParser),
    )

    override fun serialize(context: ParsingContext, value: FocusData): JSONObject = write(context, value)

    fun write(context: ParsingContext, value: FocusData): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.writeList(context, json, "background", value.data, component.Z22Z5)
        JsonPropertyParser.write(context, json, "border", value.start, component.zZ252)
        JsonPropertyParser.write(context, json, "next_focus_ids", value.wrappedProps?.let { StyleSpec.write(context, it) })
        JsonPropertyParser.writeList(context, json, "on_blur", value.first, component.actionParser)
        JsonPropertyParser.writeList(context, json, "on_focus", value.second, component.actionParser)
        return json
    }
}
