/*
 * Converts gradient shape values to and from JSON by their "type" field. "fixed" maps to
 * CircleShape and "relative" maps to CenterProperty; any other type name is resolved as a
 * template. Both directions dispatch on the same two concrete cases. The field work goes to
 * ResourceProvider2 or to the relative-value readers and writers, and template parsing is reached
 * through the ParserComponent dependencies.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class OffsetJsonConverter2(b: ParserComponent) : Serializer<JSONObject, GradientShape>, Deserializer<JSONObject, GradientShape> {
    val dependencies = b
    override fun deserialize(c: ParsingContext, jObj: JSONObject): GradientShape {
        val typeA = JsonPropertyParser.readString(c, jObj, "type")
        return when (typeA) {
            "fixed" -> {
                dependencies.fixedOffsetParser.value
                val v = ResourceProvider2.read(c, jObj)
                CircleShape(v)
            }

            "relative" -> {
                dependencies.relativeOffsetParser.value
                // The "value" expression is checked by RelativeValueValidator, with
                // RadialGradientPosition.farthestCornerValue passed to the reader as the fallback.
                val v = CornerExpression(
                    JsonExpressionParser.readExpression(
                        c,
                        jObj,
                        "value",
                        RelativeValueValidator.validator,
                        RadialGradientPosition.farthestCornerValue
                    )
                )
                CenterProperty(v)
            }

            else -> {
                // An unknown type name is looked up among the context's templates. getOrThrow
                // fails when none is registered, and a template of another kind fails as a type
                // mismatch.
                val templateA = c.templates.getOrThrow(typeA, jObj)
                val oldTemplate = templateA as? TemplateSerializableBase
                if (oldTemplate != null) {
                    dependencies.shapeTemplateSerializer.value.deserialize(c, oldTemplate, jObj)
                } else {
                    throw typeMismatch(jObj, "type", typeA)
                }
            }
        }
    }

    override fun serialize(c: ParsingContext, v: GradientShape): JSONObject =
        toJson(c, v)

    fun toJson(c: ParsingContext, value: GradientShape): JSONObject {
        // Only the two concrete shapes are written; any other GradientShape throws
        // NoWhenBranchMatchedException.
        return when (value) {
            is CenterProperty -> {
                dependencies.relativeOffsetParser.value
                RelativeValueSerializer.write(c, value.value)
            }

            is CircleShape -> {
                dependencies.fixedOffsetParser.value
                ResourceProvider2.write(c, value.value)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
