/*
 * Holds shared constant defaults for Div parsing: four zero-valued Long expressions, a DP unit
 * default with its type helper, and six validators built with fixed indices.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal object ExpressionDefaults8 {
    /**
     * JvmField exposes each value as a static field of the object for Java callers.
     */
    @JvmField
    val zeroStart: Expression<Long> = Expression.constant(0L)

    @JvmField
    val zeroEnd: Expression<Long> = Expression.constant(0L)

    @JvmField
    val zeroLimit: Expression<Long> = Expression.constant(0L)

    @JvmField
    val zeroOffset: Expression<Long> = Expression.constant(0L)

    @JvmField
    val defaultUnit: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)

    /**
     * The helper uses DP as its type default and checks parsed values with
     * TypeChecks.unitValidator.
     */
    @JvmField
    val unitTypeHelper: TypeHelper<DimensionUnit> = TypeHelper.from(DimensionUnit.DP, TypeChecks.unitValidator)

    @JvmField
    val validatorSeven: IndexedValidator = IndexedValidator(7)

    @JvmField
    val validatorEight: IndexedValidator = IndexedValidator(8)

    @JvmField
    val validatorNine: IndexedValidator = IndexedValidator(9)

    @JvmField
    val validatorTen: IndexedValidator = IndexedValidator(10)

    @JvmField
    val validatorEleven: IndexedValidator = IndexedValidator(11)

    @JvmField
    val validatorTwelve: IndexedValidator = IndexedValidator(12)
}
