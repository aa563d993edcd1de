/*
 * Holds one shared Boolean expression that is always true, built on first access to the object.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object ExpressionConstants {
    @JvmField
    val trueExpression: Expression<Boolean> = Expression.constant(true)
}
