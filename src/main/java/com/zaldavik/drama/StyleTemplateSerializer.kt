package com.zaldavik.drama

import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Writes the template of an input's style ([StyleTemplate]), one key per property. */
class StyleTemplateSerializer : Serializer<JSONObject, StyleTemplate> {
    override fun serialize(context: ParsingContext, value: StyleTemplate): JSONObject = writeToJSON(context, value)

    fun writeToJSON(context: ParsingContext, value: StyleTemplate): JSONObject = FieldTemplateWriter.write(context, value)
}
