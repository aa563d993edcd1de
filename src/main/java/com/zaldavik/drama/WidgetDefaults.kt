/*
 * Shared default expressions for direction, easing, a count of 1 and zero duration, plus parsing
 * helpers and validators.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object WidgetDefaults {
    @JvmField
    val DEFAULT_MODE = Expression.constant(AnimationDirection.NORMAL)

    @JvmField
    val DEFAULT_CURVE = Expression.constant(EasingType.LINEAR)

    @JvmField
    val DEFAULT_NUMBER = NumberValue(ExpressionHolder3(Expression.constant(1L)))

    @JvmField
    val DEFAULT_DURATION = Expression.constant(0L)

    /**
     * Pairs the NORMAL default with its enum parser so that parsed strings can be checked against
     * the AnimationDirection values.
     */
    @JvmField
    val MODE_TYPE_HELPER = TypeHelper.Companion.from(AnimationDirection.NORMAL, EnumParsers.directionValueGetter)

    @JvmField
    val CURVE_TYPE_HELPER = TypeHelper.Companion.from(EasingType.LINEAR, EnumParsers.easingValueGetter)

    @JvmField
    val NUMBER_VALIDATOR_16 = BufferPool2(16)

    @JvmField
    val NUMBER_VALIDATOR_17 = BufferPool2(17)
}
