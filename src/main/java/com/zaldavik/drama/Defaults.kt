package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Shared default expressions, type helpers and validators.
 * */
object Defaults {

    val defaultAlpha: Expression<Double> = Expression.constant(1.0)

    /**
     * All fields are null, so no inset is set by default. The stroke default below works the same
     * way.
     */
    val defaultMargins: DefaultInsets = DefaultInsets(JsonSerializableValue(null, null, null))

    val defaultBoolean: Expression<Boolean> = Expression.constant(true)

    /**
     * Default visibility.
     * */
    val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)

    val defaultStroke: DefaultTransition = DefaultTransition(TransitionParams(null, null, null))

    /**TypeHelpers for enum properties.*/
    val firstEnumTypeHelper = TypeHelper.from(
        HorizontalAlignment.values().first(),
        FormatFactories.horizontalAlignmentValidator
    )

    /**
     * Both alignment helpers use the enum's first declared constant as default, so reordering
     * either enum changes it.
     */
    val secondEnumTypeHelper = TypeHelper.from(
        VerticalAlignment.values().first(),
        FormatFactories.verticalAlignmentValidator
    )

    /**
     * The default is named explicitly here and matches defaultVisibility.
     */
    val visibilityTypeHelper = TypeHelper.from(
        Visibility.VISIBLE,
        FormatFactories.visibilityValidator
    )

    val validatorOf2 = Validator(2)

    val validatorOf3 = Validator(3)

    val validatorOf4 = Validator(4)

    val validatorOf5 = Validator(5)

    /** The shared HTTP client holder's settings (BannerAdHandler kind 0): none set. */
    @JvmField
    val DEFAULT_SETTINGS: Any? = null

    /** The value WebViewAdTracker reads (and keeps in an unused local) before merging its web views: none given. */
    @JvmField
    val value: String? = null

}
