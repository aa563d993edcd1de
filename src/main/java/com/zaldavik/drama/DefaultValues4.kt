/*
 * Holds shared defaults, enum type helpers and validators for a layout element's properties. Each
 * TypeHelper pairs a default enum value with an instance check that accepts only values of that
 * enum.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal object DefaultValues4 {
    // Default values for properties
    val defaultFadeTransition = DivEdgeSpec(
        Expression.constant(100L),
        Expression.constant(0.6.toDouble()),
        Expression.constant(InterpolatorType.FADE),
        Expression.constant(1.0.toDouble())
    )
    /**
     * Scale defaults to 1.0, and the enabled and clickable flags both default to true.
     */
    val defaultScale = Expression.constant(1.0.toDouble())
    val defaultEnabled = Expression.constant(true)
    val defaultClickable = Expression.constant(true)
    val defaultAlignmentStart = Expression.constant(ScopeFactory.START)
    val defaultAlignmentTop = Expression.constant(VerticalAlignment.TOP)

    /**
     * Margins and padding are built from holders whose three fields are all null, so no value is
     * set on them by default.
     */
    val defaultMargins = DefaultInsets(JsonSerializableValue(null, null, null))

    /**
     * Start and top offsets both default to 0.
     */
    val defaultStartOffset = Expression.constant(0L)
    val defaultWrapMode = Expression.constant(WrapMode.NO_WRAP)

    val defaultTopOffset = Expression.constant(0L)
    val defaultOrientation = Expression.constant(Orientation.VERTICAL)
    val defaultVisibility = Expression.constant(Visibility.VISIBLE)

    val defaultPadding = DefaultTransition(TransitionParams(null, null, null))

    // Type helpers for properties of enum type
    val typeHelperHi: TypeHelper<HorizontalAlignment> =
        TypeHelper.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }
    /**
     * The Hi and Ii helpers take the first declared constant of their enum as default, so
     * reordering that enum changes the default.
     */
    val typeHelperIi: TypeHelper<VerticalAlignment> =
        TypeHelper.from(VerticalAlignment.values().first()) { it is VerticalAlignment }
    val typeHelperAlignmentStart: TypeHelper<ScopeFactory> =
        TypeHelper.from(ScopeFactory.START) { it is ScopeFactory }
    /**
     * This uses the same enum and check as typeHelperIi but fixes TOP as the default instead of
     * the first declared constant.
     */
    val typeHelperAlignmentTop: TypeHelper<VerticalAlignment> =
        TypeHelper.from(VerticalAlignment.TOP) { it is VerticalAlignment }
    val typeHelperWrapMode: TypeHelper<WrapMode> =
        TypeHelper.from(WrapMode.NO_WRAP) { it is WrapMode }
    val typeHelperOrientation: TypeHelper<Orientation> =
        TypeHelper.from(Orientation.VERTICAL) { it is Orientation }
    val typeHelperVisibility: TypeHelper<Visibility> =
        TypeHelper.from(Visibility.VISIBLE) { it is Visibility }

    /**
     * The six validators differ only in the integer given to BufferPool2, running from 18 through
     * 23.
     */
    val durationValidator = BufferPool2(18)
    val alphaValidator = BufferPool2(19)
    val scaleValidator = BufferPool2(20)
    val offsetValidator = BufferPool2(21)
    val sizeValidator = BufferPool2(22)
    val spanValidator = BufferPool2(23)

}
