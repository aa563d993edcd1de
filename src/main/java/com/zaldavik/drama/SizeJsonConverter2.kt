/*
 * Converts size values to and from JSON keyed by "type". "infinity" becomes DivValueNumber,
 * "fixed" becomes a NumberValue read by DivSerializer, and other names go through a registered
 * SizeTemplate2. Serialization handles the same two concrete cases.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class SizeJsonConverter2(b: ParserComponent) : Serializer<JSONObject, Values>, Deserializer<JSONObject, Values> {
    val dependencies = b
    override fun deserialize(c: ParsingContext, jObj: JSONObject): Values {
        val typeA = JsonPropertyParser.readString(c, jObj, "type")
        return when (typeA) {
            "infinity" -> {
                dependencies.infinitySizeParser.value
                // Infinity carries no data, so no other field of the object is read.
                val v = ValueNumberSpec()
                DivValueNumber(v)
            }

            "fixed" -> {
                dependencies.fixedSizeParser.value
                val v = DivSerializer.readHolder(c, jObj)
                NumberValue(v)
            }

            else -> {
                // An unknown name must match a registered template that is a SizeTemplate2;
                // otherwise getOrThrow or typeMismatch throws.
                val templateA = c.templates.getOrThrow(typeA, jObj)
                val oldTemplate = templateA as? SizeTemplate2
                if (oldTemplate != null) {
                    dependencies.templateSerializer.value.resolveTemplate(c, oldTemplate, jObj)
                } else {
                    throw typeMismatch(jObj, "type", typeA)
                }
            }
        }
    }

    override fun serialize(c: ParsingContext, v: Values): JSONObject =
        toJson(c, v)

    fun toJson(c: ParsingContext, value: Values): JSONObject {
        // Any Values subtype other than these two throws NoWhenBranchMatchedException.
        return when (value) {
            is DivValueNumber -> {
                dependencies.infinitySizeParser.value
                // Writes only the discriminator, so a DivValueNumber round-trips as {"type":
                // "infinity"}.
                val json = JSONObject()
                JsonPropertyParser.write(c, json, "type", "infinity")
                json
            }

            is NumberValue -> {
                dependencies.fixedSizeParser.value
                // The fixed case is fully written by DivSerializer.writeHolder from the wrapped
                // value.
                DivSerializer.writeHolder(c, value.value)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
