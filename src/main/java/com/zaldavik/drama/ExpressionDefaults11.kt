/*
 * Gathers shared default values as constant expressions and constant holders.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults11 {

    /**
     * The easing default is EASE_IN_OUT, and the start and end defaults for scale and alpha are
     * all 1.0.
     */
    val DEFAULT_EASING = Expression.constant(EasingType.EASE_IN_OUT)

    val DEFAULT_SCALE_START = Expression.constant(1.0)

    val DEFAULT_SCALE_END = Expression.constant(1.0)

    val DEFAULT_ALPHA_START = Expression.constant(1.0)

    val DEFAULT_ALPHA_END = Expression.constant(1.0)

    /**
     * Accepts only EasingType values, with EASE_IN_OUT as the default type.
     */
    val EASING_TYPE_HELPER = TypeHelper.from(EasingType.EASE_IN_OUT) { it is EasingType }

    val DEFAULT_SHIFT_A = ConstantHolder(10)

    val DEFAULT_SHIFT_B = ConstantHolder(11)

    val DEFAULT_SHIFT_C = ConstantHolder(12)

    val DEFAULT_SHIFT_D = ConstantHolder(13)

}
