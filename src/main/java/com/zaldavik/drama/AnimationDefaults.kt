/*
 * Shared animation defaults: constant expressions for duration (200), easing (ease-in-out), pivot
 * (0.5, 0.5), start value (0.0) and start delay (0), a type helper for easing values, and holder
 * objects built from fixed numbers.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object AnimationDefaults {
    val duration: Expression<Long> = Expression.constant(200L)
    val interpolator: Expression<EasingType> = Expression.constant(EasingType.EASE_IN_OUT)
    val pivotX: Expression<Double> = Expression.constant(0.5)
    val pivotY: Expression<Double> = Expression.constant(0.5)
    val startValue: Expression<Double> = Expression.constant(0.0)
    val startDelay: Expression<Long> = Expression.constant(0L)
    /**
     * TypeHelper.from pairs the default ease-in-out with the TypeChecks.isEasingType check that
     * parsed values must pass.
     */
    val interpolatorTypeHelper: TypeHelper<EasingType> = TypeHelper.from(EasingType.EASE_IN_OUT, TypeChecks.isEasingType)
    val durationValidator = ConstantHolder(26)
    val doubleValidator = ConstantHolder(27)
    val nonNegativeValidator = ConstantHolder(28)
    val startValidator = ConstantHolder(29)
    val transitionTemplate = IntPayload(0)
}
