/*
 * Holds pivot X and Y, rotation and scale field templates, and serializes them to JSON.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PivotTemplate2(
    val pivotX: Field<PivotPercentageTemplate>,
    val pivotY: Field<PivotPercentageTemplate>,
    val rotation: Field<Expression<Double>>,
    val scale: Field<Expression<Double>>
):
    JSONSerializable,
    JsonTemplate<Any> {

    /**
     * Serialization is delegated to a serializer held by the built-in parser component, using the
     * built-in parsing context.
     */
    override fun writeToJSON(): JSONObject = builtInParserComponent.z252Z.value
        .toJson(builtInParsingContext, this)

    companion object {
        // Pivot units default to DP, and scale defaults to the constant 1.0.
        private val PIVOT_UNIT_DEFAULT_VALUE = Expression.constant(DimensionUnit.DP)
        val SCALE_DEFAULT_VALUE = Expression.constant(1.0)
    }

}
