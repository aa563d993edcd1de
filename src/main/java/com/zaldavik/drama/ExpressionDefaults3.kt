/*
 * Shared defaults and validators for parsed properties: constant expressions for scale, boolean
 * flags, scale mode and visibility, default inset and transition objects, enum type helpers, and
 * range validators. Each value is a JVM static field, created once when the object is first loaded
 * and reused by every caller.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults3 {
    /**
     * A scale of 1.0 is the default whenever no scale is given.
     */
    @JvmField val defaultScale: Expression<Double> = Expression.constant(1.0)

    @JvmField val defaultEnabled: Expression<Boolean> = Expression.constant(false)

    /**
     * The insets default wraps a value whose three components are all null.
     */
    @JvmField val defaultMargins = DefaultInsets(JsonSerializableValue(null, null, null))

    @JvmField val defaultAutoplay: Expression<Boolean> = Expression.constant(false)

    @JvmField val defaultLooped: Expression<Boolean> = Expression.constant(false)

    @JvmField val defaultMuted: Expression<Boolean> = Expression.constant(false)

    @JvmField val defaultScaleType: Expression<ScaleMode> = Expression.constant(
        ScaleMode.FIT
    )

    @JvmField val defaultVisibility: Expression<Visibility> = Expression.constant(
        Visibility.VISIBLE
    )

    @JvmField val defaultTransition = DefaultTransition(TransitionParams(
        null, null, null))

    /**
     * The default passed to the helper is the first declared HorizontalAlignment entry, so
     * reordering that enum changes the default.
     */
    @JvmField val scaleTypeValidator: TypeHelper<HorizontalAlignment> = TypeHelper.Companion.from(
        HorizontalAlignment.entries.first(), PropertyNames.propertyNamesT
    )

    /**
     * As above, the default is whichever VerticalAlignment entry is declared first.
     */
    @JvmField val alignmentValidator: TypeHelper<VerticalAlignment> = TypeHelper.Companion.from(
        VerticalAlignment.entries.first(), PropertyNames.propertyNamesU
    )

    @JvmField val fitValidator: TypeHelper<ScaleMode> = TypeHelper.Companion.from(
        ScaleMode.FIT, PropertyNames.propertyNamesV
    )

    @JvmField val visibilityValidator: TypeHelper<Visibility> = TypeHelper.Companion.from(
        Visibility.VISIBLE, PropertyNames.propertyNamesW
    )

    /**
     * Each RangeValidator gets a distinct integer from 11 to 15; what each one checks is decided
     * inside RangeValidator.
     */
    @JvmField val minLengthValidator = RangeValidator(
        11
    )

    @JvmField val maxLengthValidator = RangeValidator(
        12
    )

    @JvmField val nonNegativeValidator = RangeValidator(
        13
    )

    @JvmField val positiveValidator = RangeValidator(
        14
    )

    @JvmField val unitIntervalValidator = RangeValidator(
        15
    )
}
