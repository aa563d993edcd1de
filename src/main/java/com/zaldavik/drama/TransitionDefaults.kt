/*
 * Shared constant defaults for a transition: alpha 0.0, duration 200, EASE_IN_OUT interpolation
 * and no start delay. The interpolator helper pairs the EASE_IN_OUT default with
 * TypeChecks.easingTypeCheck. The other three validators are DefaultValidatorFactory objects that
 * differ only in their integer argument.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object TransitionDefaults {

    @JvmField
    val alpha: Expression<Double> = Expression.Companion.constant(0.0)
    @JvmField
    val duration: Expression<Long> = Expression.Companion.constant(200L)
    @JvmField
    val interpolator: Expression<EasingType> = Expression.Companion.constant(EasingType.EASE_IN_OUT)
    @JvmField
    val startDelay: Expression<Long> = Expression.Companion.constant(0L)

    @JvmField
    val interpolatorValidator: TypeHelper<EasingType> =
        TypeHelper.from(
            EasingType.EASE_IN_OUT,
            TypeChecks.easingTypeCheck
        )
    @JvmField
    val alphaValidator: DefaultValidatorFactory = DefaultValidatorFactory(13)
    @JvmField
    val durationValidator: DefaultValidatorFactory = DefaultValidatorFactory(14)
    @JvmField
    val startDelayValidator: DefaultValidatorFactory = DefaultValidatorFactory(15)
}
