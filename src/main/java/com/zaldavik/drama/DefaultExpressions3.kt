/*
 * Holds one shared constant Boolean expression that always evaluates to false.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object DefaultExpressions3 {
    val FALSE_VALUE: Expression<Boolean> = Expression.Companion.constant(false)
}
