package com.zaldavik.drama

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.missingValue
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/** The template of a shape drawable: its colour, shape ([BaseTemplate]) and stroke. */
class ShapeDrawableBase(
    @JvmField val color: Field<Expression<Int>>,
    @JvmField val shape: Field<BaseTemplate>,
    @JvmField val stroke: Field<JSONObject>,
) : JsonTemplate<ParameterizedEntity>

/** Reads and writes a [ShapeDrawableBase] over the template it inherits from. */
class ShapeDrawableParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, parent: ShapeDrawableBase?, data: JSONObject): ShapeDrawableBase {
        val allow = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return ShapeDrawableBase(
            JsonFieldParser.readFieldWithExpression(restricted, data, "color", TYPE_HELPER_COLOR, allow, parent?.color, STRING_TO_COLOR_INT),
            JsonFieldParser.readField(restricted, data, "shape", allow, parent?.shape,
                converter = { json: JSONObject -> component.shapeSerializer.value.deserialize(restricted, json) }),
            JsonFieldParser.readOptionalField(restricted, data, "stroke", allow, parent?.stroke),
        )
    }

    fun serialize(context: ParsingContext, value: ShapeDrawableBase): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonFieldParser.writeField(context, json, "shape", value.shape) { it.writeToJSON() }
        JsonFieldParser.writeField(context, json, "stroke", value.stroke)
        JsonPropertyParser.write(context, json, "type", "shape_drawable")
        return json
    }

    /** [serialize], as templates call it. */
    fun writeTemplate(context: ParsingContext, value: ShapeDrawableBase): JSONObject = serialize(context, value)
}

/** Builds a shape drawable ([ParameterizedEntity]) from its template ([ShapeDrawableBase]) and the data that fills it. */
class ItemResolver(private val component: ParserComponent) {
    fun resolve(context: ParsingContext, template: ShapeDrawableBase, data: JSONObject): ParameterizedEntity {
        val shape = when (val field = template.shape) {
            is Field.Value -> component.shapeTemplateResolver.value.resolveTemplate(context, field.value, data)
            is Field.Reference -> JsonPropertyParser.read(context, data, field.reference, component.z25z5)
            else -> data.optJSONObject("shape")?.let { JsonPropertyParser.read(context, data, "shape", component.z25z5) }
                ?: throw missingValue(data, "shape")
        }
        val stroke = (template.stroke as? Field.Value)?.value ?: data.optJSONObject("stroke")
        return ParameterizedEntity(
            JsonFieldResolver.resolveExpression(context, template.color, data, "color", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT),
            shape,
            stroke?.let { component.strokeParser.value.deserialize(context, it) },
        )
    }
}
