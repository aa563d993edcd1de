/*
 * Declares shared defaults for a layout parser: constant expressions for scale, enabled, alignment
 * and visibility, default edge, insets and transition objects, type helpers that accept only
 * values of their enum type, and five Validator instances.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Four constants in order: a long of 100, doubles of 0.6, the FADE interpolator, and 1.0.
 */
internal val DEFAULT_EDGE: DivEdgeSpec = DivEdgeSpec(
    Expression.constant(100L),
    Expression.constant(0.6),
    Expression.constant(InterpolatorType.FADE),
    Expression.constant(1.0)
)
internal val DEFAULT_SCALE: Expression<Double> = Expression.constant(1.0)
internal val DEFAULT_ENABLED: Expression<Boolean> = Expression.constant(true)
internal val DEFAULT_HORIZONTAL: Expression<HorizontalAlignment> = Expression.constant(HorizontalAlignment.START)
internal val DEFAULT_VERTICAL: Expression<VerticalAlignment> = Expression.constant(VerticalAlignment.TOP)
/**
 * Built from a JsonSerializableValue whose three arguments are all null.
 */
internal val DEFAULT_INSETS: DefaultInsets = DefaultInsets(JsonSerializableValue(null, null, null))
internal val DEFAULT_VISIBILITY: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
internal val DEFAULT_TRANSITION: DefaultTransition = DefaultTransition(TransitionParams(null, null, null))
/**
 * Its default is the first declared HorizontalAlignment constant, while horizontalAlignmentHelper
 * below names START directly; both accept any HorizontalAlignment.
 */
internal val horizontalTypeHelper: TypeHelper<HorizontalAlignment> =
    TypeHelper.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }
/**
 * Its default is the first declared VerticalAlignment constant; verticalAlignmentHelper below
 * names TOP directly.
 */
internal val verticalTypeHelper: TypeHelper<VerticalAlignment> =
    TypeHelper.from(VerticalAlignment.values().first()) { it is VerticalAlignment }
internal val horizontalAlignmentHelper: TypeHelper<HorizontalAlignment> =
    TypeHelper.from(HorizontalAlignment.START) { it is HorizontalAlignment }
internal val verticalAlignmentHelper: TypeHelper<VerticalAlignment> =
    TypeHelper.from(VerticalAlignment.TOP) { it is VerticalAlignment }
/**
 * Accepts only Visibility values and falls back to VISIBLE.
 */
internal val visibilityHelper: TypeHelper<Visibility> =
    TypeHelper.from(Visibility.VISIBLE) { it is Visibility }
internal val validator4: Validator = Validator(4)
internal val validator5: Validator = Validator(5)
internal val validator6: Validator = Validator(6)
internal val validator7: Validator = Validator(7)
internal val validator8: Validator = Validator(8)
