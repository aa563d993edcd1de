/*
 * Converts stroke style templates to and from JSON objects carrying a "type" field of "solid" or
 * "dashed". Serialization writes only that field for the matching variant. Deserialization takes
 * the variant from the field, or from a template registered under that name, then builds a fresh
 * template of that kind. Variants other than SolidStrokeTemplate and ParentHolder throw
 * NoWhenBranchMatchedException.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

internal class StrokeStyleSerializer(@JvmField val factories: ParserComponent) : Serializer<JSONObject, SerializableTemplate6>, Deserializer<JSONObject, SerializableTemplate6> {
    override fun serialize(context: ParsingContext, value: SerializableTemplate6): JSONObject {
        return serializeStyle(context, value)
    }

    fun serializeStyle(context: ParsingContext, value: SerializableTemplate6): JSONObject {
        return when (value) {
            is SolidStrokeTemplate -> {
                val solidBackgroundValue = factories.solidSerializer.value as SolidBackgroundSerializer
                val target = value.target
                val jSONObject = JSONObject()
                JsonPropertyParser.write(context, jSONObject, "type", "solid")
                jSONObject
            }
            is ParentHolder -> {
                val dashedStrokeValue = factories.dashedSerializer.value as DashedStrokeSerializer
                val source = value.source
                val jSONObject2 = JSONObject()
                JsonPropertyParser.write(context, jSONObject2, "type", "dashed")
                jSONObject2
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): SerializableTemplate6 {
        val str: String = JsonPropertyParser.readString(context, data, "type")
        // The type string doubles as a template name; a lookup hit that is not a
        // SerializableTemplate6 is ignored.
        val template = context.templates[str]
        val parent = if (template is SerializableTemplate6) template else null
        // A registered template decides the type.
        val str2 = if (parent == null) {
            str
        } else {
            when (parent) {
                is SolidStrokeTemplate -> "solid"
                is ParentHolder -> "dashed"
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Example: {"type":"thin"} with templates["thin"] a ParentHolder gives "dashed" and a new
        // ParentHolder. {"type":"solid"} with no such template gives a SolidStrokeTemplate, and an
        // unregistered {"type":"dotted"} reaches typeMismatch.
        return if (str2 == "solid") {
            val solidBackgroundValue = factories.solidSerializer.value as SolidBackgroundSerializer
            val parentValue = (if (parent == null) null else when (parent) {
                is SolidStrokeTemplate -> parent.target
                is ParentHolder -> parent.source
                else -> throw NoWhenBranchMatchedException()
            }) as SolidBackgroundTemplate?
            val solidTemplate = SolidBackgroundTemplate()
            SolidStrokeTemplate(solidTemplate)
        } else if (str2 == "dashed") {
            val dashedStrokeValue = factories.dashedSerializer.value as DashedStrokeSerializer
            val parentValue2 = (if (parent == null) null else when (parent) {
                is SolidStrokeTemplate -> parent.target
                is ParentHolder -> parent.source
                else -> throw NoWhenBranchMatchedException()
            }) as OwnerHandle?
            val dashedTemplate = OwnerHandle()
            ParentHolder(dashedTemplate)
        } else {
            // Any name other than the two known ones, after template resolution, fails with a
            // type-mismatch error naming the field and its value.
            throw typeMismatch(data, "type", str2)
        }
    }
}
