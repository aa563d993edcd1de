/*
 * Shared parsing constants: constant Expressions used as fallbacks (0.0, 0L and the SP unit),
 * TypeHelpers that pair a default enum value with a type check, and six ExpressionValidators told
 * apart only by an index from 0 to 5.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ParserDefaults {

    val DEFAULT_DOUBLE = Expression.constant(0.0)

    val DEFAULT_SIZE_UNIT = Expression.constant(DimensionUnit.SP)

    val DEFAULT_LONG = Expression.constant(0L)

    /**
     * values().first() makes the first declared constant the default, so reordering the enum
     * changes it.
     */
    val ALIGNMENT_TYPE_HELPER = TypeHelper.from(Alignment.values().first(), TypeChecks.isAlignment)

    val SIZE_UNIT_TYPE_HELPER = TypeHelper.from(DimensionUnit.SP, TypeChecks.isDimensionUnit)

    val FONT_WEIGHT_TYPE_HELPER = TypeHelper.from(FontWeight.values().first(), TypeChecks.isFontWeight)

    val FIRST_STYLE_VARIANT_TYPE_HELPER =
        TypeHelper.from(StyleVariant.values().first(), StyleVariant.isStyleVariant)

    /**
     * Built exactly like the first style-variant helper, but it is a separate instance.
     */
    val SECOND_STYLE_VARIANT_TYPE_HELPER =
        TypeHelper.from(StyleVariant.values().first(), StyleVariant.isStyleVariant)

    /**
     * The integer passed to ExpressionValidator is the only thing that differs among these six.
     */
    val FIRST_VALUE_VALIDATOR = ExpressionValidator(0)

    val SECOND_VALUE_VALIDATOR = ExpressionValidator(1)

    val THIRD_VALUE_VALIDATOR = ExpressionValidator(2)

    val FOURTH_VALUE_VALIDATOR = ExpressionValidator(3)

    val FIFTH_VALUE_VALIDATOR = ExpressionValidator(4)

    val SIXTH_VALUE_VALIDATOR = ExpressionValidator(5)
}
