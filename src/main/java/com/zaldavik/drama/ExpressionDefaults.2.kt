package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

internal object ExpressionDefaults {

    val zero = Expression.constant(0L)

    val positiveValidator = RangeValidator(7)
    val nonNegativeValidator = RangeValidator(8)

}
