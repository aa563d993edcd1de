/*
 * Holds one shared constant Boolean expression that always evaluates to true.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object TrueExpressionHolder {
    val alwaysTrue: Expression<Boolean> = Expression.constant(true)
}
