package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** A tab of a tabs container: its content ([div]), its [title] and the action a tap on the title runs; read by [ContainerTemplate]. */
class ContainerComponent(
    @JvmField val div: ContentEntity,
    @JvmField val title: Expression<String>,
    @JvmField val titleClickAction: ChildSpec?,
)

/** The content of a tab, kept as the JSON it was read from. */
class ContentEntity(@JvmField val json: JSONObject)

/** Reads and writes a tab's content as it stands. */
class ContentEntityParser : Serializer<JSONObject, ContentEntity>, Deserializer<JSONObject, ContentEntity> {
    override fun deserialize(context: ParsingContext, data: JSONObject): ContentEntity = ContentEntity(data)

    override fun serialize(context: ParsingContext, value: ContentEntity): JSONObject = value.json
}
