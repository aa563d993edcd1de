/*
 * Converts shape values between JSON and ShapeEntity for a div parser component. deserialize reads
 * "type"; if context.templates holds a ShapeEntity under that name, the template's subtype decides
 * the kind and its edge or cloud part becomes the base for reading. Reading and writing go to the
 * edge or cloud serializer taken lazily from provider. serialize picks the writer from the
 * entity's subtype. An unknown type raises typeMismatch.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class ShapeConverter(
    val provider: ParserComponent
) : Serializer<Any?, Any?>,
    Deserializer<Any?, Any?> {

    override fun deserialize(context: ParsingContext, data1: Any?): Any? {
        // data1 must be a JSONObject; any other value fails this cast with ClassCastException.
        val data = data1 as JSONObject

        val typeString = JsonPropertyParser.readString(
            context,
            data,
            "type"
        )

        // A template found under the type name overrides the JSON text: type "myShape" with a
        // SolidShapeEntity template is read as "solid". A template that is not a ShapeEntity
        // becomes null through as?, and then the raw type string is used.
        val templateOrNull = context.templates[typeString] as? ShapeEntity
        val typeEnum = when (templateOrNull) {
            is SolidShapeEntity -> "solid"
            is CloudShapeEntity -> "cloud"
            null -> typeString
        }

        val entity = when {
            // equals is case-sensitive, so "Solid" falls through to typeMismatch.
            typeEnum.equals("solid") -> {
                val serializer =
                    (provider.edgeSerializer.value as EdgeSerializer)

                // The template's subtype sets typeEnum, so this branch sees only a
                // SolidShapeEntity template or none, and the cast receives its edge or null.
                val base = if (templateOrNull != null) when (templateOrNull) {
                    is SolidShapeEntity -> templateOrNull.edge
                    is CloudShapeEntity -> templateOrNull.cloud
                } else null

                SolidShapeEntity(
                    serializer.readEdge(context, base as SolidShapeTemplate?, data)
                )
            }

            typeEnum.equals("cloud") -> {
                val serializer =
                    (provider.cloudSerializer.value as CloudSerializer)

                // For the same reason, this branch sees only a CloudShapeEntity template or none,
                // so base is its cloud or null.
                val base = if (templateOrNull != null) when (templateOrNull) {
                    is SolidShapeEntity -> templateOrNull.edge
                    is CloudShapeEntity -> templateOrNull.cloud
                } else null

                CloudShapeEntity(
                    serializer.readCloud(context, base as CloudEntity?, data)
                )
            }

            else -> throw typeMismatch(data, "type", typeEnum)
        }

        return entity
    }

    /**
     * result must be a ShapeEntity; null or any other object fails the cast.
     */
    override fun serialize(context: ParsingContext, result: Any?): Any {
        return serializeShape(context, result as ShapeEntity)
    }

    fun serializeShape(context: ParsingContext, entity: ShapeEntity): JSONObject {
        // The when has no else branch, so these two subtypes cover ShapeEntity. A new subtype
        // needs a branch here and in deserialize.
        val result = when (entity) {
            is SolidShapeEntity ->
                (provider.edgeSerializer.value as EdgeSerializer)
                    .writeEdge(context, entity.edge)
            is CloudShapeEntity ->
                (provider.cloudSerializer.value as CloudSerializer)
                    .writeCloudJson(context, entity.cloud)
        }

        return result
    }

}
