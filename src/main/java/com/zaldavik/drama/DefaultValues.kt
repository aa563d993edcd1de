/*
 * Holds shared defaults, created once on first access to the object and then reused: constant
 * expressions, default inset and transition objects, and enum type helpers. Each TypeHelper pairs
 * a fallback enum value with a validator. Several entries hold the same constant under another
 * name as separate instances, so editing one leaves its twin unchanged.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultValues {
    val defaultAlpha = Expression.constant(1.0)
    val defaultBorder = DefaultInsets(JsonSerializableValue(null, null, null))
    val defaultVisibility = Expression.constant(Visibility.VISIBLE)
    val defaultTransition = DefaultTransition(TransitionParams(null, null, null))
    /**
     * values().first() makes the fallback the first declared constant, so reordering
     * HorizontalAlignment changes this default; the same holds for the vertical helper below and
     * for H_ALIGN_TYPE and V_ALIGN_TYPE.
     */
    val horizontalAlignmentHelper = TypeHelper.from(HorizontalAlignment.values().first(), EnumParsers.horizontalAlignmentValidator)
    val verticalAlignmentHelper = TypeHelper.from(VerticalAlignment.values().first(), EnumParsers.verticalAlignmentValidator)
    val visibilityHelper = TypeHelper.from(Visibility.VISIBLE, EnumParsers.visibilityValidator)
    val rangeValidator = BufferPool2(28)
    val transitionValidator = BufferPool2(29)
    val colorValidator = DefaultValidatorFactory(0)
    val intValidator = DefaultValidatorFactory(1)

    /**
     * DEFAULT_COLOR and COLOR wrap the same integer in two separate Expression instances.
     */
    val DEFAULT_COLOR: Expression<Int> = Expression.constant(335544320)
    val DEFAULT_ORIENTATION: Expression<Orientation2> = Expression.constant(Orientation2.HORIZONTAL)
    val ORIENTATION_TYPE: TypeHelper<Orientation2> = TypeHelper.Companion.from(Orientation2.HORIZONTAL, TypeValidators.ORIENTATION)

    /**
     * The four constants go to DivEdgeSpec's parameters in order: a Long 100, a Double 0.6,
     * InterpolatorType.FADE and a Double 1.0.
     */
    val EDGE_SPEC: DivEdgeSpec = DivEdgeSpec(Expression.constant(100L), Expression.constant(0.6), Expression.constant(InterpolatorType.FADE), Expression.constant(1.0))

    val OPACITY: Expression<Double> = Expression.constant(1.0)

    val VISIBLE_DEFAULT: Expression<Boolean> = Expression.constant(true)

    val ALIGNMENT_H: Expression<HorizontalAlignment> = Expression.constant(HorizontalAlignment.CENTER)

    val ALIGNMENT_V: Expression<VerticalAlignment> = Expression.constant(VerticalAlignment.CENTER)

    /**
     * Built the same way as defaultBorder, with all three arguments null, but it is a distinct
     * instance.
     */
    val INSETS: DefaultInsets = DefaultInsets(JsonSerializableValue(null, null, null))

    /**
     * FALSE_A and FALSE_B are separate fields that both hold false.
     */
    val FALSE_A: Expression<Boolean> = Expression.constant(false)

    val COLOR: Expression<Int> = Expression.constant(335544320)

    val FALSE_B: Expression<Boolean> = Expression.constant(false)

    val SCALE_MODE: Expression<ContentScaleMode> = Expression.constant(ContentScaleMode.FILL)

    val BLEND_MODE: Expression<BlendMode2> = Expression.constant(BlendMode2.SOURCE_IN)

    val VISIBILITY: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)

    /**
     * Built the same way as defaultTransition, with all three TransitionParams arguments null.
     */
    val TRANSITION: DefaultTransition = DefaultTransition(TransitionParams(null, null, null))

    val H_ALIGN_TYPE: TypeHelper<HorizontalAlignment> = TypeHelper.from(HorizontalAlignment.values().first(), DefaultValidators.HORIZONTAL_ALIGNMENT)

    val V_ALIGN_TYPE: TypeHelper<VerticalAlignment> = TypeHelper.from(VerticalAlignment.values().first(), DefaultValidators.VERTICAL_ALIGNMENT)

    /**
     * Pins CENTER as the fallback, matching ALIGNMENT_H, whatever order HorizontalAlignment
     * declares its constants in.
     */
    val H_ALIGN_TYPE_2: TypeHelper<HorizontalAlignment> = TypeHelper.from(HorizontalAlignment.CENTER, DefaultValidators.HORIZONTAL_ALIGNMENT_2)

    val V_ALIGN_TYPE_2: TypeHelper<VerticalAlignment> = TypeHelper.from(VerticalAlignment.CENTER, DefaultValidators.VERTICAL_ALIGNMENT_2)

    val SCALE_TYPE: TypeHelper<ContentScaleMode> = TypeHelper.from(ContentScaleMode.FILL, DefaultValidators.CONTENT_SCALE)

    val BLEND_TYPE: TypeHelper<BlendMode2> = TypeHelper.from(BlendMode2.SOURCE_IN, DefaultValidators.BLEND_MODE)

    val VISIBILITY_TYPE: TypeHelper<Visibility> = TypeHelper.from(Visibility.VISIBLE, DefaultValidators.VISIBILITY)

    val VALIDATOR_10 = Validator(10)

    val VALIDATOR_11 = Validator(11)

    val VALIDATOR_12 = Validator(12)

    val VALIDATOR_13 = Validator(13)
}
