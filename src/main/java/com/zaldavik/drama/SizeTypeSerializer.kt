/*
 * Converts JSON to and from the size template, which has two cases, fixed and infinity. Reading
 * takes the "type" key, but if the context holds a template under that name, the template's class
 * decides the case instead. Writing emits the infinity case as an object with only its type and
 * hands fixed sizes to the fixed parser.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class SizeTypeSerializer(
    private val component: ParserComponent
) : Serializer<JSONObject, SizeTemplate2>, Deserializer<JSONObject, SizeTemplate2> {

    override fun serialize(context: ParsingContext, value: SizeTemplate2): JSONObject {
        return writeSizeJson(context, value)
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): SizeTemplate2 {
        var type = JsonPropertyParser.readString(context, data, "type")

        val rawValue = context.templates.get(type) as? SizeTemplate2
        // A known template decides the type
        if (rawValue != null) {
            type = when (rawValue) {
                is DivValueWrapper -> "infinity"
                is FixedSize -> "fixed"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Unknown type names, such as "auto", fail with a type mismatch on the "type" key.
        return when (type) {
            "fixed" -> {
                // Only the fixed case reuses a matched template: its payload goes to the fixed
                // parser along with the JSON, and it is null when no template matched.
                val oldValue = rawValue?.let {
                    when (it) {
                        is DivValueWrapper -> it.payload
                        is FixedSize -> it.payload
                        else -> throw NoWhenBranchMatchedException()
                    }
                } as UnitValueTemplate?
                FixedSize(component.fixedSizeParser.value.parse(context, oldValue, data))
            }

            "infinity" -> {
                // The infinity type has no properties of its own
                component.infinitySizeParser.value
                // Whatever else the JSON holds, the result is always a fresh InfinitySizeValue
                // wrapper.
                DivValueWrapper(InfinitySizeValue())
            }

            else -> throw typeMismatch(data, "type", type)
        }
    }

    fun writeSizeJson(context: ParsingContext, value: SizeTemplate2): JSONObject {
        return when (value) {
            is DivValueWrapper -> {
                component.infinitySizeParser.value
                val json = JSONObject()
                JsonPropertyParser.write(context, json, "type", "infinity")
                json
            }

            is FixedSize -> {
                // Fixed sizes are written entirely by the fixed parser's serializer from the
                // payload.
                component.fixedSizeParser.value.serialize(context, value.payload)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
