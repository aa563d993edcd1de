/*
 * Holds default values for a transition as constant expressions: duration 200, delay 0, side
 * BOTTOM and interpolator EASE_IN_OUT. It also holds TypeHelpers that pair the side and
 * interpolator defaults with their type checks.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object TransitionDefaults3 {

    val defaultDuration = Expression.constant(200L)
    val defaultSide = Expression.constant(Edge.BOTTOM)
    val defaultInterpolator = Expression.constant(EasingType.EASE_IN_OUT)
    val defaultDelay = Expression.constant(0L)

    @JvmField val sideValidator = TypeHelper.from(Edge.BOTTOM, TypeChecks.isEdge)
    @JvmField val interpolatorValidator = TypeHelper.from(EasingType.EASE_IN_OUT, TypeChecks.isEasingType)
    @JvmField val durationValidator = IntPayload(16)
    @JvmField val delayValidator = IntPayload(17)
}
