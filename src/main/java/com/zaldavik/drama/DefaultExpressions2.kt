/*
 * Keeps one shared constant false expression, built once on first access to the object.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object DefaultExpressions2 {
    val FALSE: Expression<Boolean> = Expression.constant(false)
}
