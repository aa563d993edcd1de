/*
 * Transition defaults: constant expressions for direction (normal), easing (linear) and start
 * delay (0), a number multiplier wrapping the constant 1, type helpers that fall back to normal
 * and linear, and holders built from fixed numbers.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object TransitionDefaults2 {
    val defaultMode: Expression<AnimationDirection> = Expression.constant(AnimationDirection.NORMAL)
    val defaultEasing: Expression<EasingType> = Expression.constant(EasingType.LINEAR)
    val defaultMultiplier = NumberValue(
        ExpressionHolder3(Expression.constant(1L))
    )
    val defaultStartDelay: Expression<Long> = Expression.constant(0L)
    /**
     * Each type helper pairs its default value with the check in TypeConstants that parsed values
     * must pass.
     */
    val modeTypeHelper: TypeHelper<AnimationDirection> = TypeHelper.from(AnimationDirection.NORMAL, TypeConstants.isAnimationDirection)
    val easingTypeHelper: TypeHelper<EasingType> = TypeHelper.from(EasingType.LINEAR, TypeConstants.isEasingType)
    val intValidator = ConstantHolder(4)
    val longValidator = ConstantHolder(5)
}
