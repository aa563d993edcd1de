package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** A tooltip that lets taps outside it through (mode "non_modal"). */
class DivValueString(@JvmField val value: DivStringValue) : CachedHashable()

/** A tooltip that keeps the taps outside it (mode "modal"). */
class ModalTooltipMode(@JvmField val value: DivNumberSpec) : CachedHashable()

/** The non-modal mode has no properties of its own. */
class DivStringValue : Hashable {
    override fun hash(): Int = DivStringValue::class.hashCode()
}

/** The modal mode has no properties of its own. */
class DivNumberSpec : Hashable {
    override fun hash(): Int = DivNumberSpec::class.hashCode()
}

/** Reads and writes a tooltip's mode ([CachedHashable]) by its "type". */
class CachedHashableSerializer : Serializer<JSONObject, CachedHashable>, Deserializer<JSONObject, CachedHashable> {
    override fun deserialize(context: ParsingContext, data: JSONObject): CachedHashable =
        when (val type = JsonPropertyParser.readString(context, data, "type")) {
            "non_modal" -> DivValueString(DivStringValue())
            "modal" -> ModalTooltipMode(DivNumberSpec())
            else -> throw typeMismatch(data, "type", type)
        }

    override fun serialize(context: ParsingContext, value: CachedHashable): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "type", if (value is ModalTooltipMode) "modal" else "non_modal")
        return json
    }
}
