/*
 * Shared constants: a constant false Expression and a BufferPool2 built with 10.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object ExpressionDefaults4 {
    @JvmField
    val FALSE_EXPRESSION = Expression.constant(false)

    @JvmField
    val sharedPool = BufferPool2(10)
}
