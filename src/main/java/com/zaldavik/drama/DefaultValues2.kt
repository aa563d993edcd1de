/*
 * Defaults shared as constants: a 300 duration, spring easing, zero start delay and a default
 * numeric value, plus type helpers that turn strings into the easing and interpolator enums, and
 * two validators.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DefaultValues2 {
    companion object {
        val defaultDuration: Expression<Long> = Expression.constant(300L)
        val defaultInterpolator: Expression<EasingType> = Expression.constant(EasingType.SPRING)
        val defaultAnimator: Values = DivValueNumber(ValueNumberSpec())
        val defaultStartDelay: Expression<Long> = Expression.constant(0L)

        val interpolatorType: TypeHelper<EasingType> =
            TypeHelper.from<EasingType>(EasingType.SPRING, EnumParsers.easingTypeGetter)
        val directionType: TypeHelper<InterpolatorType> =
            TypeHelper.from<InterpolatorType>(InterpolatorType.values().first(), EnumParsers.interpolatorTypeGetter)
        val durationValidator: Validator = Validator(5)
        val startDelayValidator: Validator = Validator(6)
    }
}
