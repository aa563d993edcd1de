/*
 * Shared defaults for DimensionUnit-valued expressions: a constant DP expression and a type helper
 * built on DP that accepts only DimensionUnit values.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class ExpressionDefaults9 {
    companion object {
        @JvmField
        val CORNER_RADIUS_DEFAULT_VALUE: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)

        @JvmField
        val CORNER_RADIUS_TYPE_HELPER: TypeHelper<DimensionUnit> =
            TypeHelper.from(DimensionUnit.DP) { it is DimensionUnit }

        /** The same type check and default unit, under the names the pivot parsers use. */
        @JvmField
        val expressionTypeHelper: TypeHelper<DimensionUnit> = CORNER_RADIUS_TYPE_HELPER

        /**
         * These are aliases that point to the same objects as the two fields above, not copies.
         */
        @JvmField
        val defaultExpression: Expression<DimensionUnit> = CORNER_RADIUS_DEFAULT_VALUE
    }
}
