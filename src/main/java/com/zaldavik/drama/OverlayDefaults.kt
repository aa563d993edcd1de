/*
 * Shared constant defaults for an overlay: alpha 0.8, children not clipped, padding clipped, a
 * radius wrapping constant 1, and a range validator built with 6.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

object OverlayDefaults {

    @JvmField
    val alpha: Expression<Double> = Expression.constant(0.8)
    @JvmField
    val clipChildren: Expression<Boolean> = Expression.constant(false)
    @JvmField
    val clipToPadding: Expression<Boolean> = Expression.constant(true)
    @JvmField
    val radius: Alignment2 = Alignment2(Expression.constant(1L))
    @JvmField
    val radiusValidator: RangeValidator = RangeValidator(6)
}
