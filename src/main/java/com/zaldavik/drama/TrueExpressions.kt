/*
 * Keeps one reusable constant expression whose value is always true.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object TrueExpressions {
    val alwaysTrue: Expression<Boolean> = Expression.constant(true)
}
