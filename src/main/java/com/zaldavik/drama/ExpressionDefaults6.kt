/*
 * Shared constants: validator factories built from 18 and 19, and a constant "_" expression.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object ExpressionDefaults6 {
    val PRIMARY_CL = DefaultValidatorFactory(18)
    val SECONDARY_CL = DefaultValidatorFactory(19)
    val PLACEHOLDER_EXPRESSION = Expression.constant("_")
}
