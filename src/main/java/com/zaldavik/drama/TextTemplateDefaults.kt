/*
 * Shared defaults for a text template, built once on first access. They are constant expressions
 * for colors, timing, units and margins, type helpers that pair a default enum value with an
 * instance check, and validators created with indices 14 through 18.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object TextTemplateDefaults {
    // Defaults
    val textColorDefault = Expression.constant(0xFFFFDC60.toInt())

    /**
     * The hex literal exceeds the Int range, so toInt() keeps the 32 bits as a negative Int.
     */
    val shadowColorDefault = Expression.constant(0xCC000000.toInt())

    /**
     * 0x12CL is 300.
     */
    val durationDefault = Expression.constant(0x12CL)

    val transitionDefault = Expression.constant(AnimationStyle.SLIDE)

    /**
     * 0xCL is 12.
     */
    val startDelayDefault = Expression.constant(0xCL)

    val fontUnitDefault = Expression.constant(DimensionUnit.SP)

    val lineHeightDefault = Expression.constant(FontWeight.REGULAR)

    /**
     * 0x80000000.toInt() equals Int.MIN_VALUE.
     */
    val fallbackLineHeight = Expression.constant(0x80000000.toInt())

    val defaultBaselineShift = Expression.constant(0L)

    val pivotRank = Expression.constant(0.0)

    /**
     * Arguments are positional: 6, 8, 8, 6.
     */
    val scaleSize = MarginsData(
        Expression.constant(0x6L),
        Expression.constant(0x8L),
        Expression.constant(0x8L),
        Expression.constant(0x6L)
    )

    // Type helpers
    val defaultValueValidator = TypeHelper.Companion.from(FontWeight.values().first()) { it is FontWeight }

    val growthDirection = TypeHelper.Companion.from(AnimationStyle.SLIDE) { it is AnimationStyle }

    val pivotMode = TypeHelper.Companion.from(DimensionUnit.SP) { it is DimensionUnit }

    val timeoutMode = TypeHelper.Companion.from(FontWeight.REGULAR) { it is FontWeight }

    val spawnRadius = TypeHelper.Companion.from(FontWeight.values().first()) { it is FontWeight }

    // Validators
    val latitudeCheck = IndexedValidator(14)

    val yawYardstick = IndexedValidator(15)

    val alphaEpsilon = IndexedValidator(16)

    val rotScale = IndexedValidator(17)

    val masterCap = IndexedValidator(18)
}
