/*
 * Holds shared defaults and type helpers for styled elements, so every reader of alpha, font size,
 * unit, color, offset, visibility, insets or transitions falls back to the same constant
 * expressions. Each type helper pairs a default enum value with a validator from TypeValidators.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DefaultStyles {
    companion object {
        val defaultAlpha: Expression<Double> = Expression.constant(1.0)
        val defaultFontSize: Expression<Long> = Expression.constant(12L)
        val defaultUnit: Expression<DimensionUnit> = Expression.constant(DimensionUnit.SP)
        /**
         * The insets default is built with all three components null.
         */
        val defaultInsets: DefaultInsets = DefaultInsets(JsonSerializableValue(null, null, null))
        val defaultColor: Expression<Int> = Expression.constant(1929379840)
        val defaultOffset: Expression<Double> = Expression.constant(0.0)
        val defaultBackgroundColor: Expression<Int> = Expression.constant(-16777216)
        val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
        /**
         * The transition default is built with all three parameters null.
         */
        val defaultTransition: DefaultTransition = DefaultTransition(TransitionParams(null, null, null))
        /**
         * The default is whichever HorizontalAlignment constant is declared first, so reordering
         * that enum changes it; the same holds for the vertical alignment and font weight helpers
         * below.
         */
        val alignmentTypeHelper: TypeHelper<HorizontalAlignment> = TypeHelper.from(HorizontalAlignment.values().first(), TypeValidators.HORIZONTAL_ALIGNMENT)
        val verticalAlignmentTypeHelper: TypeHelper<VerticalAlignment> = TypeHelper.from(VerticalAlignment.values().first(), TypeValidators.VERTICAL_ALIGNMENT)
        val unitTypeHelper: TypeHelper<DimensionUnit> = TypeHelper.from(DimensionUnit.SP, TypeValidators.DIMENSION_UNIT)
        val weightTypeHelper: TypeHelper<FontWeight> = TypeHelper.from(FontWeight.values().first(), TypeValidators.FONT_WEIGHT)
        val visibilityTypeHelper: TypeHelper<Visibility> = TypeHelper.from(Visibility.VISIBLE, TypeValidators.VISIBILITY)
        /**
         * These eight payloads hold the consecutive integers 1 through 8, one per named field.
         */
        val alignmentValidator: IntPayload = IntPayload(1)
        val sizeValidator: IntPayload = IntPayload(2)
        val offsetValidator: IntPayload = IntPayload(3)
        val alphaValidator: IntPayload = IntPayload(4)
        val widthValidator: IntPayload = IntPayload(5)
        val heightValidator: IntPayload = IntPayload(6)
        val paddingValidator: IntPayload = IntPayload(7)
        val marginValidator: IntPayload = IntPayload(8)
    }
}
