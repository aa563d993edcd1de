package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object TrueExpressions2 {
    val TRUE_EXPRESSION : Expression<Boolean> = Expression.constant(true)
}
