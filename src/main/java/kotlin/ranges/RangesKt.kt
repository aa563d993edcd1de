@file:JvmName("RangeHelpersKt")

package kotlin.ranges

import androidx.compose.ui.unit.Dp

fun IntRange.Z522Z(): IntProgression =
	reversed()

/**
 * Step must be positive; (1..10) step 3 yields 1, 4, 7, 10.
 */
fun z2Zz2(step: Int, range: IntRange): IntProgression =
	range.step(step)

/**
 * An empty range throws.
 */
fun Int.zZ5Z2(range: IntRange): Int =
	coerceIn(range)

fun Long.zZ5Z5(range: LongRange): Long =
	coerceIn(range)

fun Double.z2z5Z(): Double =
	coerceAtMost(1.0)

fun Double.z2zz(): Double =
	coerceAtLeast(0.0)

fun Float.z2Zz5(range: ClosedFloatingPointRange<Float>): Float =
	coerceIn(range)

fun Dp.z2Z5z(minimumValue: Dp): Dp =
	coerceAtLeast(minimumValue)
