/*
 * Provides shared constant default expressions (800, true, 1 and 0) and three validator factories
 * as static fields, built once when the companion object initializes and exposed to Java through
 * JvmField.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

abstract class DefaultValues7 {
    companion object {
        @JvmField val defaultLong800: Expression<Long> = Expression.constant(800L)
        @JvmField val defaultTrue: Expression<Boolean> = Expression.constant(true)
        @JvmField val defaultLongOne: Expression<Long> = Expression.constant(1L)
        @JvmField val defaultLongZero: Expression<Long> = Expression.constant(0L)
        @JvmField val firstValidator: DefaultValidatorFactory = DefaultValidatorFactory(3)
        @JvmField val secondValidator: DefaultValidatorFactory = DefaultValidatorFactory(4)
        @JvmField val thirdValidator: DefaultValidatorFactory = DefaultValidatorFactory(5)
    }
}
