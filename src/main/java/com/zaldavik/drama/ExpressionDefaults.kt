package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object ExpressionDefaults {
    @JvmField
    val defaultWidth: DoubleVariant = DoubleVariant(NumberValue(Expression.constant(50.0)))

    @JvmField
    val defaultHeight: DoubleVariant = DoubleVariant(NumberValue(Expression.constant(50.0)))
}
