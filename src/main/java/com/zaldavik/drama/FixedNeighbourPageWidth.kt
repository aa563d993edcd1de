package com.zaldavik.drama

import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** The width of the neighbour pages given as a fixed size ([NeighbourPageWidthFixedParser]). */
class FixedNeighbourPageWidth(@JvmField val value: FixedSize)

/** Reads and writes a [FixedSize] through the component's [FixedSizeTemplateParser]. */
class FixedSizeSerializer(private val component: ParserComponent) :
    Serializer<JSONObject, FixedSize>, Deserializer<JSONObject, FixedSize> {
    override fun serialize(context: ParsingContext, value: FixedSize): JSONObject =
        component.fixedSizeParser.value.serialize(context, value.payload)

    override fun deserialize(context: ParsingContext, data: JSONObject): FixedSize =
        FixedSize(component.fixedSizeParser.value.parse(context, null, data))
}
