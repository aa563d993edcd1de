/*
 * Shared constant true Expression, exposed to Java as a static field.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object TrueExpressions2 {
    @JvmField val TRUE_EXPRESSION : Expression<Boolean> = Expression.constant(true)
}
