/*
 * A template holding unit and value as Field-wrapped expressions. It is written back to JSON under
 * the keys "unit" and "value" through JsonFieldParser with the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class SizeTemplate(
    val unit: Field<Expression<DimensionUnit>>,
    val value: Field<Expression<Double>>
) : JSONSerializable, JsonTemplate<Any> {
    companion object {
        /**
         * A constant DP expression; writeToJSON does not use it.
         */
        val defaultUnit = Expression.constant(DimensionUnit.DP)
    }

    /**
     * Builds a new JSONObject on every call. The unit field is written with the extra argument
     * DimensionUnit.DEFAULT_UNIT, while value is written without one, so the two keys are handled
     * differently.
     */
    override fun writeToJSON(): JSONObject {
        val component = builtInParserComponent.z25z2.value as BuiltInComponent
        val context = builtInParsingContext
        val template = this

        val builder = JSONObject()

        JsonFieldParser.writeExpressionField(
            context,
            builder,
            "unit",
            template.unit,
            DimensionUnit.DEFAULT_UNIT
        )
        JsonFieldParser.writeExpressionField(
            context,
            builder,
            "value",
            template.value
        )

        return builder
    }
}
