/*
 * Holds shared constant expressions and number validators as singletons, so callers reuse one
 * instance of each instead of building new ones on every use.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object ExpressionConstants2 {
    /**
     * Each of the four defaults wraps the constant 0L, so whichever one is used, an unset value
     * resolves to zero.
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
     * Each validator is built from its own int selector, and NumberValidator uses that selector to
     * choose the check it applies.
     */
    val FIRST_VALIDATOR: NumberValidator = NumberValidator(28)
    val SECOND_VALIDATOR: NumberValidator = NumberValidator(29)
    val FIRST_LIST_VALIDATOR: NumberValidator = NumberValidator(0)
    val SECOND_LIST_VALIDATOR: NumberValidator = NumberValidator(1)

    /** The validators of the four sides of insets (bottom, left, right, top): none may be negative. */
    @JvmField val xFieldA: NumberValidator = NumberValidator(30)
    @JvmField val xFieldB: NumberValidator = NumberValidator(31)
    @JvmField val seFieldA: NumberValidator = NumberValidator(32)
    @JvmField val seFieldB: NumberValidator = NumberValidator(33)
}
