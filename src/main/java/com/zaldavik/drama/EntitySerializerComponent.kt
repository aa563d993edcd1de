package com.zaldavik.drama

import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Writes a [DivHashableEntity] as the JSON of the entity it holds. */
class EntitySerializerComponent(private val component: ParserComponent) {
    fun writeToJson(context: ParsingContext, value: DivHashableEntity): JSONObject = when (value) {
        is SpacerWrapper -> (value.value as JSONSerializable).writeToJSON()
        is DividerWrapper -> component.zzz2.value.serialize(context, value.value)
        else -> throw NoWhenBranchMatchedException()
    }
}
