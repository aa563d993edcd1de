/*
 * Holds a shape's unresolved properties as div Fields: width, height, color, corner radius,
 * padding, margin and an alpha typed by DimensionUnit. When asked, it writes them back to JSON
 * through the parser component's shape template writer.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ShapeTemplate2(
    @JvmField val width: Field<Expression<Long>>,
    @JvmField val height: Field<Expression<Long>>,
    @JvmField val color: Field<Expression<Int>>,
    @JvmField val cornerRadius: Field<Expression<Long>>,
    @JvmField val padding: Field<Expression<Long>>,
    @JvmField val margin: Field<Expression<Long>>,
    @JvmField val alpha: Field<Expression<DimensionUnit>>
) : JSONSerializable, JsonTemplate<Any> {

    companion object {
        /**
         * Private constants: zero for the four numeric fields and DP for alpha. They are built
         * once in the companion and not per instance.
         */
        private val width_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        private val cornerRadius_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        private val padding_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        private val margin_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        private val alpha_DEFAULT_VALUE: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)
    }

    override fun writeToJSON(): JSONObject {
        // The writer is fetched from the built-in parser component on each call and gets the
        // shared built-in parsing context along with this template.
        return builtInParserComponent.shapeTemplateWriter.value.serialize(builtInParsingContext, this)
    }
}
