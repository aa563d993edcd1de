package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DefaultValues {
    companion object {
        val DEFAULT_COLOR: Expression<Int> = Expression.constant(335544320)
        val DEFAULT_ORIENTATION: Expression<Orientation2> = Expression.constant(Orientation2.HORIZONTAL)
        val ORIENTATION_TYPE: TypeHelper<Orientation2> = TypeHelper.Companion.from(Orientation2.HORIZONTAL, TypeValidators.ORIENTATION)
    }
}
