package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** The type helpers, checks and default values of a text element's properties (DivTextJsonResolver). */
object DivTextDefaults {
    @JvmField val HORIZONTAL_ALIGNMENT_TYPE_HELPER: TypeHelper<HorizontalAlignment> = TypeHelper.from(HorizontalAlignment.LEFT, TypeChecks.isHorizontalAlignment)
    @JvmField val VERTICAL_ALIGNMENT_TYPE_HELPER: TypeHelper<VerticalAlignment> = TypeHelper.from(VerticalAlignment.TOP, TypeChecks.isVerticalAlignment)
    @JvmField val TEXT_ALIGNMENT_HORIZONTAL_TYPE_HELPER: TypeHelper<HorizontalAlignment> = HORIZONTAL_ALIGNMENT_TYPE_HELPER
    @JvmField val TEXT_ALIGNMENT_VERTICAL_TYPE_HELPER: TypeHelper<VerticalAlignment> = VERTICAL_ALIGNMENT_TYPE_HELPER
    @JvmField val FONT_SIZE_UNIT_TYPE_HELPER: TypeHelper<DimensionUnit> = TypeHelper.from(DimensionUnit.DP, TypeChecks.isDimensionUnit)
    @JvmField val FONT_WEIGHT_TYPE_HELPER: TypeHelper<FontWeight> = TypeHelper.from(FontWeight.LIGHT, TypeChecks.isFontWeight)
    @JvmField val STRIKE_TYPE_HELPER: TypeHelper<StyleVariant> = TypeHelper.from(StyleVariant.NONE, StyleVariant.isStyleVariant)
    @JvmField val UNDERLINE_TYPE_HELPER: TypeHelper<StyleVariant> = STRIKE_TYPE_HELPER
    @JvmField val TRUNCATE_TYPE_HELPER: TypeHelper<PositionMark> = TypeHelper.from(PositionMark.NONE) { it is PositionMark }
    @JvmField val VISIBILITY_TYPE_HELPER: TypeHelper<Visibility> = TypeHelper.from(Visibility.VISIBLE, TypeChecks.isVisibility)

    @JvmField val ALPHA_VALIDATOR: ValueValidator<Double> = ValueValidator.of { it in 0.0..1.0 }
    @JvmField val COLUMN_SPAN_VALIDATOR: ValueValidator<Long> = ValueValidator.of { it >= 0 }
    @JvmField val FONT_SIZE_VALIDATOR: ValueValidator<Long> = ValueValidator.of { it >= 0 }
    @JvmField val FONT_WEIGHT_VALUE_VALIDATOR: ValueValidator<Long> = ValueValidator.of { it > 0 }
    @JvmField val LINE_HEIGHT_VALIDATOR: ValueValidator<Long> = ValueValidator.of { it >= 0 }
    @JvmField val MAX_LINES_VALIDATOR: ValueValidator<Long> = ValueValidator.of { it >= 0 }
    @JvmField val MIN_HIDDEN_LINES_VALIDATOR: ValueValidator<Long> = ValueValidator.of { it >= 0 }
    @JvmField val ROW_SPAN_VALIDATOR: ValueValidator<Long> = ValueValidator.of { it >= 0 }
    @JvmField val TRANSITION_TRIGGERS_VALIDATOR: ValueValidator<TransitionTriggerConverter> = ValueValidator.ofList { it.isNotEmpty() }

    /** Fades the text to 0.6 for 100 ms when it is acted on. */
    @JvmField val DEFAULT_ACTION_ANIMATION = ActionAnimation(JSONObject().put("name", "fade").put("duration", 100)
        .put("start_value", 1.0).put("end_value", 0.6))
    @JvmField val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)
    @JvmField val DEFAULT_CAPTURE_FOCUS: Expression<Boolean> = Expression.constant(true)
    @JvmField val DEFAULT_FONT_SIZE: Expression<Long> = Expression.constant(12L)
    @JvmField val DEFAULT_FONT_SIZE_UNIT: Expression<DimensionUnit> = Expression.constant(DimensionUnit.SP)
    @JvmField val DEFAULT_HEIGHT: SizeSpec = DefaultInsets(JsonSerializableValue(null, null, null))
    @JvmField val DEFAULT_LETTER_SPACING: Expression<Double> = Expression.constant(0.0)
    @JvmField val DEFAULT_SELECTABLE: Expression<Boolean> = Expression.constant(false)
    @JvmField val DEFAULT_STRIKE: Expression<StyleVariant> = Expression.constant(StyleVariant.NONE)
    @JvmField val DEFAULT_TEXT_ALIGNMENT_HORIZONTAL: Expression<HorizontalAlignment> = Expression.constant(HorizontalAlignment.START)
    @JvmField val DEFAULT_TEXT_ALIGNMENT_VERTICAL: Expression<VerticalAlignment> = Expression.constant(VerticalAlignment.TOP)
    @JvmField val DEFAULT_TEXT_COLOR: Expression<Int> = Expression.constant(0xFF000000.toInt())
    @JvmField val DEFAULT_TIGHTEN_WIDTH: Expression<Boolean> = Expression.constant(false)
    @JvmField val DEFAULT_TRUNCATE: Expression<PositionMark> = Expression.constant(PositionMark.END)
    @JvmField val DEFAULT_UNDERLINE: Expression<StyleVariant> = Expression.constant(StyleVariant.NONE)
    @JvmField val DEFAULT_VISIBILITY: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
    @JvmField val DEFAULT_WIDTH: SizeSpec = DefaultTransition(TransitionParams(null, null, null))
}
