package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Writes a template whose properties are all fields ([FieldTemplateWriter]), with its "type" when it
 * has one; [write] and [toJson] are the names some templates call it by.
 */
open class ModelPropertiesSerializer(private val type: String? = null) : Serializer<JSONObject, Any> {
    override fun serialize(context: ParsingContext, value: Any): JSONObject {
        val json = FieldTemplateWriter.write(context, value)
        if (type != null) JsonPropertyParser.write(context, json, "type", type)
        return json
    }

    fun write(context: ParsingContext, value: Any): JSONObject = serialize(context, value)

    fun toJson(context: ParsingContext, value: Any): JSONObject = serialize(context, value)
}
