@file:JvmName("SequenceHelpersKt")

package kotlin.sequences

import com.zaldavik.drama.SequenceSeed

import com.zaldavik.drama.DispatchFunction1

import com.zaldavik.drama.DispatchFunction2

import yads.ts0

/**
 * The first emitted value is initial, so the output has one more item than the input.
 */
fun Sequence<Any?>.Z522z(initial: Pair<Any?, Any?>, operation: (Any?, Any?) -> Any?): Sequence<Any?> =
	runningFold(initial, operation)

/**
 * Stops at the end of the shorter sequence.
 */
fun Sequence<Any?>.zZ222(other: Sequence<Any?>): Sequence<Pair<Any?, Any?>> =
	zip(other)

fun Sequence<Any?>.z2zZ(selector: DispatchFunction1): Sequence<Any?> =
	distinctBy(selector)

// Set bits of defaultMask select the default values of the matching parameters.
fun Sequence<Any?>.z2z5z(separator: String?, transform: ((Any?) -> CharSequence)?, defaultMask: Int): String =
	joinToString(
		separator = if ((defaultMask and 1) != 0) ", " else separator!!,
		limit = if ((defaultMask and 8) != 0) -1 else 0,
		transform = if ((defaultMask and 32) != 0) null else transform
	)

fun Sequence<Any?>.z2zz5(predicate: (Any?) -> Boolean): Sequence<Any?> =
	takeWhile(predicate)

fun Sequence<Any?>.Z55Z2(element: Any?): Boolean =
	contains(element)

fun Sequence<Any?>.ZZZ52(comparator: Comparator<Any?>): Any? =
	minWithOrNull(comparator)

/**
 * The sequence ends only when nextFunction returns null.
 */
fun ZZZ55(seed: SequenceSeed, nextFunction: (SequenceSeed) -> SequenceSeed): Sequence<SequenceSeed> =
	generateSequence(seed, nextFunction)
