/*
 * Holds one shared constant Expression that always evaluates to true.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object ExpressionConstants3 {
    @JvmField
    val trueConstant: Expression<Boolean> = Expression.constant(true)
}
