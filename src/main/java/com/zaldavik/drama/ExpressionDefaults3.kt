package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults3 {
    val defaultScale: Expression<Double> = Expression.constant(1.0)

    val defaultEnabled: Expression<Boolean> = Expression.constant(false)

    val defaultMargins = DefaultInsets(JsonSerializableValue(null, null, null))

    val defaultAutoplay: Expression<Boolean> = Expression.constant(false)

    val defaultLooped: Expression<Boolean> = Expression.constant(false)

    val defaultMuted: Expression<Boolean> = Expression.constant(false)

    val defaultScaleType: Expression<ScaleMode> = Expression.constant(
        ScaleMode.FIT
    )

    val defaultVisibility: Expression<Visibility> = Expression.constant(
        Visibility.VISIBLE
    )

    val defaultTransition = DefaultTransition(TransitionParams(
        null, null, null))

    val scaleTypeValidator: TypeHelper<HorizontalAlignment> = TypeHelper.Companion.from(
        HorizontalAlignment.entries.first(), PropertyNames.propertyNamesT
    )

    val alignmentValidator: TypeHelper<VerticalAlignment> = TypeHelper.Companion.from(
        VerticalAlignment.entries.first(), PropertyNames.propertyNamesU
    )

    val fitValidator: TypeHelper<ScaleMode> = TypeHelper.Companion.from(
        ScaleMode.FIT, PropertyNames.propertyNamesV
    )

    val visibilityValidator: TypeHelper<Visibility> = TypeHelper.Companion.from(
        Visibility.VISIBLE, PropertyNames.propertyNamesW
    )

    val minLengthValidator = RangeValidator(
        11
    )

    val maxLengthValidator = RangeValidator(
        12
    )

    val nonNegativeValidator = RangeValidator(
        13
    )

    val positiveValidator = RangeValidator(
        14
    )

    val unitIntervalValidator = RangeValidator(
        15
    )
}
