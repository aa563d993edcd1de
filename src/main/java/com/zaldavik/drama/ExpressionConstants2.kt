package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object ExpressionConstants2 {
    /**
     * The four defaults are separate objects, all holding constant 0.
     */
    val FIRST_DEFAULT: Expression<Long> =
        Expression.Companion.constant(0L)
    val SECOND_DEFAULT: Expression<Long> =
        Expression.Companion.constant(0L)
    val THIRD_DEFAULT: Expression<Long> =
        Expression.Companion.constant(0L)
    val FOURTH_DEFAULT: Expression<Long> =
        Expression.Companion.constant(0L)
    /**
     * The validators differ only by their constructor argument.
     */
    val FIRST_VALIDATOR: NumberValidator = NumberValidator(28)
    val SECOND_VALIDATOR: NumberValidator = NumberValidator(29)
    val FIRST_LIST_VALIDATOR: NumberValidator = NumberValidator(0)
    val SECOND_LIST_VALIDATOR: NumberValidator = NumberValidator(1)
}
