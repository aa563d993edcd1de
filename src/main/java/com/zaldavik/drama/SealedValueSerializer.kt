package com.zaldavik.drama

import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Writes a [SealedValue] as the JSON of the template it holds. */
class SealedValueSerializer {
    fun serializeTemplate(context: ParsingContext, value: SealedValue): JSONObject =
        (value.value as JSONSerializable).writeToJSON()
}
