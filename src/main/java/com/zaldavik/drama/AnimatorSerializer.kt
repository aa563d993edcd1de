package com.zaldavik.drama

import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Writes an animator ([Shape]) as the JSON of the animator it holds. */
class AnimatorSerializer : Serializer<JSONObject, Shape> {
    override fun serialize(context: ParsingContext, value: Shape): JSONObject = when (value) {
        is RoundedShape -> value.content.writeToJSON()
        is DoubleAnimationHolder -> value.doubleAnimation.writeToJSON()
    }
}
