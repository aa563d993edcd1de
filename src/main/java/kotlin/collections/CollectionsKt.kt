@file:JvmName("CollectionHelpersKt")

package kotlin.collections

import com.zaldavik.drama.ElementFormatter

import java.util.AbstractSet

import kotlin.random.Random

import yads.ul1

fun Collection<Any?>.Z22(random: Random.Default): Any? =
	this.random(random)

/**
 * Returns null both for empty input and when a null element is picked.
 */
fun Collection<Any?>.Z25(random: Random.Default): Any? =
	this.randomOrNull(random)

/**
 * Removes every occurrence of each set element and keeps the list's order.
 */
fun Z2Z5(set: Set<Any?>, list: List<Any?>): List<Any?> =
	list.minus(set)

// Set bits of defaultMask select the default values of the matching parameters.
fun Iterable<Any?>.zz5zz(separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, defaultMask: Int): String =
	joinToString(
		separator = if ((defaultMask and 1) != 0) ", " else separator!!,
		prefix = if ((defaultMask and 2) != 0) "" else prefix!!,
		postfix = if ((defaultMask and 4) != 0) "" else postfix!!,
		limit = if ((defaultMask and 8) != 0) -1 else 0,
		transform = if ((defaultMask and 32) != 0) null else transform
	)

fun MutableCollection<Any?>.z2z5Z(elements: Iterable<Any?>) {
	addAll(elements)
}

fun MutableCollection<Any?>.Z55Z2(predicate: (Any?) -> Boolean): Boolean =
	removeAll(predicate)

fun MutableCollection<Any?>.zZ5Z5(elements: Array<Any?>) {
	addAll(elements)
}

fun MutableCollection<Any?>.zZ5Z2(elements: Sequence<Any?>) {
	addAll(elements)
}

fun MutableList<Any?>.ZZZ2Z(predicate: (Any?) -> Boolean) {
	removeAll(predicate)
}

fun AbstractSet<Any?>.z2zZ(predicate: (Any?) -> Boolean) {
	retainAll(predicate)
}

// Set bits of defaultMask select the default values of the matching parameters.
fun Iterable<Any?>.Z2Z2(destination: StringBuilder, separator: String?, transform: ElementFormatter, defaultMask: Int): Appendable =
	joinTo(
		destination,
		separator = if ((defaultMask and 2) != 0) ", " else separator!!,
		limit = if ((defaultMask and 16) != 0) -1 else 0,
		transform = if ((defaultMask and 64) != 0) null else transform
	)

/**
 * Nulls are dropped and repeats collapse, keeping first-occurrence order; the returned collection
 * is destination.
 */
fun Iterable<Any?>.Z55Z5(destination: LinkedHashSet<Any>): Collection<Any?> =
	filterNotNullTo(destination)

/**
 * The list must be sorted ascending, with nulls first. A miss returns -(insertion point) - 1, so 4
 * in [1, 3, 5] gives -3.
 */
fun <T : Comparable<T>> z2Zz5(list: List<T?>, element: T?): Int =
	list.binarySearch(element)

fun ArrayList<Boolean>.ZZZ52(): BooleanArray =
	toBooleanArray()

fun ArrayList<Byte>.Z522z() {
	toByteArray()
}

/**
 * Int overflow wraps around without error.
 */
fun ArrayList<Int>.z2z5z(): Int =
	sum()

fun ArrayList<Any?>.z2zz5(destination: ArrayList<Any?>): Collection<Any?> =
	toCollection(destination)

fun zZ22Z(range: CharRange, other: CharRange): List<Char> =
	range.plus(other)

fun ArrayList<Any?>.zZ222(): HashSet<Any?> =
	toHashSet()

fun ArrayList<Any?>.z2Zz2(): List<ul1> =
	filterIsInstance(ul1::class.java)

/**
 * Throws on an empty collection and on one with more than one element.
 */
fun Collection<Any?>.ZZZ55(): Any? =
	single()

fun List<Any?>.Z522Z(): List<Any?> =
	dropLast(1)
