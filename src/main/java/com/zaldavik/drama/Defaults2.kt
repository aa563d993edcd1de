/*
 * Shared defaults for parsing: constant expressions for animation, alpha, enabled, visibility and
 * trigger fields, and default transition objects. It also holds TypeHelpers that check enum values
 * and IntPayload values numbered 24 to 28.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object Defaults2 {
    /**
     * Constants 100 (Long), 0.6 and 1.0 (Double) and FADE; which DivEdgeSpec field each fills
     * follows that constructor's parameter order.
     */
    @JvmField
    val defaultAnimation = DivEdgeSpec(
        Expression.constant(100L),
        Expression.constant(0.6),
        Expression.constant(InterpolatorType.FADE),
        Expression.constant(1.0),
    )
    @JvmField
    val defaultAlpha = Expression.constant(1.0)
    @JvmField
    val defaultEnabled = Expression.constant(true)
    @JvmField
    val defaultVisible = Expression.constant(true)
    @JvmField
    val defaultTransitionIn = DefaultInsets(JsonSerializableValue(null, null, null))
    @JvmField
    val defaultTriggerState = Expression.constant(ContentScale2.STATE_CHANGE)
    @JvmField
    val defaultVisibility = Expression.constant(Visibility.VISIBLE)
    @JvmField
    val defaultTransitionOut = DefaultTransition(TransitionParams(null, null, null))
    /**
     * Despite its name, this helper defaults to the first declared HorizontalAlignment constant
     * and accepts only values passing TypeChecks.isHorizontalAlignment.
     */
    @JvmField
    val animationTypeHelper = TypeHelper.from(HorizontalAlignment.values().first(), TypeChecks.isHorizontalAlignment)
    /**
     * Likewise, this one works on VerticalAlignment, with its first declared constant as the
     * default.
     */
    @JvmField
    val interpolatorTypeHelper = TypeHelper.from(VerticalAlignment.values().first(), TypeChecks.isVerticalAlignment)
    @JvmField
    val triggerTypeHelper = TypeHelper.from(ContentScale2.STATE_CHANGE, TypeChecks.isContentScale2)
    @JvmField
    val visibilityTypeHelper = TypeHelper.from(Visibility.VISIBLE, TypeChecks.isVisibility)
    @JvmField
    val validatorDuration = IntPayload(24)
    @JvmField
    val validatorAlpha = IntPayload(25)
    @JvmField
    val validatorScale = IntPayload(26)
    @JvmField
    val validatorTrigger = IntPayload(27)
    @JvmField
    val validatorVisibility = IntPayload(28)
}
