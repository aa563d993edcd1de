/*
 * Holds a text style's unresolved properties as div Fields: size and unit, letter spacing, color,
 * an untyped font weight, line height, italic, alignment and a shadow typed AnimationTemplate5.
 * When asked, it writes them back to JSON through the component's text style serializer.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TextStyleTemplate2(
    @JvmField val fontSize: Field<Expression<Long>>,
    @JvmField val fontSizeUnit: Field<Expression<DimensionUnit>>,
    @JvmField val letterSpacing: Field<Expression<Double>>,
    @JvmField val textColor: Field<Expression<Int>>,
    @JvmField val fontWeight: Field<*>,
    @JvmField val lineHeight: Field<Expression<Long>>,
    @JvmField val italic: Field<Expression<Boolean>>,
    @JvmField val textAlignment: Field<Expression<HorizontalAlignment>>,
    @JvmField val shadow: Field<AnimationTemplate5>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        // The serializer is fetched from the built-in parser component and gets the shared
        // built-in parsing context along with this template.
        return builtInParserComponent.textStyleSerializer.value.serialize(builtInParsingContext, this)
    }

    companion object {
        /**
         * The defaults are size 12 in SP, letter spacing 0.0, and a color of -16777216, which is
         * 0xFF000000 as a signed 32-bit int.
         */
        private val FONT_SIZE_DEFAULT_VALUE = Expression.constant(12L)
        private val FONT_SIZE_UNIT_DEFAULT_VALUE = Expression.constant(DimensionUnit.SP)
        private val LETTER_SPACING_DEFAULT_VALUE = Expression.constant(0.0)
        private val TEXT_COLOR_DEFAULT_VALUE = Expression.constant(-16777216)
    }
}
