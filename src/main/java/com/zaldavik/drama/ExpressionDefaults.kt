/*
 * Shared constants: a 50.0 default width and height as DoubleVariant values, a constant zero
 * expression, and RangeValidator instances built from 7 and 8.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object ExpressionDefaults {
    @JvmField
    val defaultWidth: DoubleVariant = DoubleVariant(NumberValue(Expression.constant(50.0)))

    @JvmField
    val defaultHeight: DoubleVariant = DoubleVariant(NumberValue(Expression.constant(50.0)))

    val zero = Expression.constant(0L)

    val positiveValidator = RangeValidator(7)
    val nonNegativeValidator = RangeValidator(8)
}
