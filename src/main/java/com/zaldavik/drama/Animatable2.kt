package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

/** What the animators of a number variable have in common: timing, easing, range and repeat. */
interface Animatable2 {
    val items: List<ActionModel>?
    val interpolator: Expression<EasingType>
    val duration: Expression<Long>
    val callbacks: List<ActionModel>?
    val id: String
    val startValue: Expression<*>?
    val repeat: Values
    val endValue: Expression<*>
}
